package br.com.bravator.mobile.componentes;

import br.com.bravator.mobile.utils.L;

import com.github.fabtransitionactivity.SheetLayout;
import com.marshalchen.ultimaterecyclerview.ui.floatingactionbutton.FloatingActionButton;

public class SheetLayoutController {

    SheetLayout sheetLayout;

    public SheetLayoutController(SheetLayout sheetLayout) {

        this.sheetLayout = sheetLayout;
    }

    private Boolean isNull(Object o) {

        Boolean isNull = false;

        if (o == null) {
            L.e("SheetLayout is null!!!!!");
            isNull = true;
        }
        return isNull;
    }

    public void setFab(FloatingActionButton fab) {
        if (!isNull(sheetLayout)) {
            sheetLayout.setFab(fab);
        }
    }

    public void setFabAnimationEndListener(SheetLayout.OnFabAnimationEndListener listener) {
        if (!isNull(sheetLayout)) {
            sheetLayout.setFabAnimationEndListener(listener);
        }
    }

    public void expandFab() {
        if (!isNull(sheetLayout)) {
            sheetLayout.expandFab();
        }
    }

    public void contractFab() {
        if (!isNull(sheetLayout)) {
            sheetLayout.contractFab();
        }
    }
}
