/*
 * Row holder for a Protocolo in the swipeable list. Binding an item also records its id. Selection
 * paints the row light grey and clearing makes it transparent again. The right and left swipe
 * views are looked up by their layout ids.
 */
package br.com.bravator.mobile.views.protocolos;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.models.entity.Protocolo;

public class ProtocoloViewHolder extends AutoBinderViewHolder<Protocolo> {
    public ProtocoloViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setItem(Protocolo item) {
        super.setItem(item);
        // Runs after the superclass stores the item, so the recorded id always matches the current
        // item.
        setItemID(item.getId());
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public String toString() {
        // Needs an item to be set, since it reads the title from getItem().
        return super.toString() + " '" + getItem().getTitulo() + "'";
    }

    @Override
    public View getSwipeDireita() {
        return findViewByIdEfficient(R.id.marcar_lido_sim);
    }

    @Override
    public View getSwipeEsquerda() {
        return findViewByIdEfficient(R.id.protocolo_ignorar_button);
    }
}
