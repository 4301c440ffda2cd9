package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core.AutoBinder;

/**
 * Classe contendo todos os identificadores do autobinder para seus relacionamentos na hora de criação do item
 * <br/>
 * <i>SwipeLayoutDireita e SwipeLayoutEsquerda</i> se forem nulos, são desconsiderados
 * durante a construção da lista
 * <br/>
 * <i>Center</i> mantem o layout que recebe o clique do item
 */
public final class AutoBinderLayoutIOP<VH extends AutoBinderViewHolder<Type>, Type> {

    /**
     * Animation is off by default. All ids stay null until their builder method is called.
     */
    private Boolean animar = false;
    @LayoutRes
    private Integer idLayout;

    @IdRes
    private Integer swipeLayoutEsquerda;

    /**
     * The center id is required. The adapter looks it up in each bound item to attach the item
     * click.
     */
    @IdRes
    private Integer center;

    @IdRes
    private Integer swipeLayoutDireita;

    private AutoBinder<VH, Type> autoBinderPai;

    //region Construtor
    public AutoBinderLayoutIOP(AutoBinder<VH, Type> autoBinderPai) {
        this.autoBinderPai = autoBinderPai;
    }
    //endregion

    //region Getters
    public Boolean getAnimar() {
        return animar;
    }
    //endregion

    //region Builders
    public AutoBinderLayoutIOP withAnimar(Boolean animar) {
        this.animar = animar;
        return this;
    }

    /**
     * This layout id is used by both the data binding inflation and the plain inflation paths.
     */
    public AutoBinderLayoutIOP withIdLayout(Integer idLayout) {
        this.idLayout = idLayout;
        return this;
    }

    public AutoBinderLayoutIOP withSwipeLayoutEsquerda(Integer swipeLayoutEsquerda) {
        this.swipeLayoutEsquerda = swipeLayoutEsquerda;
        return this;
    }

    public AutoBinderLayoutIOP withCenter(Integer center) {
        this.center = center;
        return this;
    }

    public AutoBinderLayoutIOP withSwipeLayoutDireita(Integer swipeLayoutDireita) {
        this.swipeLayoutDireita = swipeLayoutDireita;
        return this;
    }
    //endregion

    //region Getters
    @LayoutRes
    public Integer getIdLayout() {
        return idLayout;
    }

    public Integer getSwipeLayoutEsquerda() {
        return swipeLayoutEsquerda;
    }

    public Integer getCenter() {
        return center;
    }

    public Integer getSwipeLayoutDireita() {
        return swipeLayoutDireita;
    }
    //endregion

    //region Build
    public AutoBinder<VH, Type> build() {
        return autoBinderPai.__setItemPartsIds(this);
    }
    //endregion
}
