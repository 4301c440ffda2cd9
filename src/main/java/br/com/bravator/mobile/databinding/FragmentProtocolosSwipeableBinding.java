/*
 * Binds one ProtocoloItemModel to the views of the fragment_protocolos_swipeable layout. A static
 * bind or inflate call checks the root tag. The constructor then pulls 16 view slots out of the
 * hierarchy and marks everything dirty, and setProtocolo stores the model, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings snapshots and clears the dirty flags under a lock, reads the
 * model's public fields, picks strings, drawables and a color from its booleans, and pushes them
 * all to the views. No field of the model is observed, so later edits to it show only after
 * setProtocolo or invalidateAll is called again.
 */
package br.com.bravator.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import br.com.bravator.mobile.BR;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.domain.RecyclerViewModels.ProtocoloItemModel;

public class FragmentProtocolosSwipeableBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to slots 13 to 15 of the bindings array; slots 0
     * to 12 are found through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerview_swipe, 13);
        sViewsWithIds.put(R.id.marcar_lido_sim, 14);
        sViewsWithIds.put(R.id.protocolo_ignorar_button, 15);
    }
    // views
    public final android.widget.LinearLayout contentProtocolo;
    public final android.widget.TextView data;
    public final android.widget.TextView descricaoInteracao1;
    public final android.widget.TextView descricaoInteracao2;
    public final android.widget.TextView descricaoInteracao3;
    public final com.beardedhen.androidbootstrap.BootstrapLabel idProtocolo;
    public final android.widget.TextView marcarLidoSim;
    /**
     * Root CardView at slot 0; it only has its tag cleared and is never bound to data.
     */
    private final android.support.v7.widget.CardView mboundView0;
    public final android.widget.TextView numeroInteracoes;
    public final android.widget.LinearLayout protocoloIgnorar;
    public final android.widget.TextView protocoloIgnorarButton;
    public final android.widget.TextView protocoloIgnorarTxt;
    public final android.widget.LinearLayout protocoloLidoLayout;
    public final android.widget.TextView protocoloLidoTxt;
    public final com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout recyclerviewSwipe;
    public final android.widget.TextView tituloProtocolo;
    // variables
    private ProtocoloItemModel mProtocolo;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock that setProtocolo and invalidateAll use means a
        // flag raised after this snapshot stays set for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These initial values are what reach the views when protocolo is null: null strings,
        // false for every boolean and 0 for the visibility.
        android.graphics.drawable.Drawable protocoloLidoLayoutProtocoloLidoLayoutBProtocoloLidoLayoutProtocoloLidoLayoutB = null;
        com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand protocoloIdProtocoloBrand = null;
        android.graphics.drawable.Drawable protocoloBgProtocoloIg = null;
        java.lang.String protocoloInteracao1 = null;
        boolean protocoloIgnorarLayout = false;
        java.lang.String protocoloLidoTxtProtocoloLidoTxtBMarcarAvisoComoNaoLidoMarcarAvisoComoLido = null;
        ProtocoloItemModel protocolo = null;
        java.lang.String protocoloNInteracoes = null;
        boolean protocoloLidoLayoutB = false;
        java.lang.String protocoloData = null;
        java.lang.String protocoloTituloProtocolo = null;
        boolean protocoloBgProtocolo = false;
        android.graphics.drawable.Drawable protocoloProtocoloIgnorarProtocoloIgnorarProtocoloMostrarProtocoloIgnorar = null;
        java.lang.String protocoloInteracao2 = null;
        int protocoloProtocoloVencido = 0;
        java.lang.String protocoloIdProtocolo = null;
        int protocoloInteracoesVisivel = 0;
        boolean protocoloLidoText = false;
        java.lang.String protocoloIgnorarTxtProtocoloIgnorarTxtBMostrarAlertaIgnorarAlerta = null;
        java.lang.String protocoloInteracao3 = null;
        boolean protocoloVencido = false;
        boolean protocoloIgnorarText = false;

        // Bit 0x1 comes from setProtocolo and bit 0x2 from invalidateAll; with neither set, no
        // value is read or computed.
        if ((dirtyFlags & 0x3L) != 0) {
            protocolo = mProtocolo;



            // With a null model every boolean stays false, so each ternary below takes its second
            // branch: bg_marcar_lido, marcar_aviso_como_lido, float_transparent,
            // bg_protocolo_ignorar, borda_protocolo and ignorar_alerta.
            if (protocolo != null) {
                // read protocolo.lidoLayoutB
                protocoloLidoLayoutB = protocolo.lidoLayoutB;
                // read protocolo.idProtocoloBrand
                protocoloIdProtocoloBrand = protocolo.idProtocoloBrand;
                // read protocolo.interacao1
                protocoloInteracao1 = protocolo.interacao1;
                // read protocolo.ignorarLayout
                protocoloIgnorarLayout = protocolo.ignorarLayout;
                // read protocolo.nInteracoes
                protocoloNInteracoes = protocolo.nInteracoes;
                // read protocolo.lidoText
                protocoloLidoText = protocolo.lidoText;
                // read protocolo.data
                protocoloData = protocolo.data;
                // read protocolo.titulo
                protocoloTituloProtocolo = protocolo.titulo;
                // read protocolo.bgProtocolo
                protocoloBgProtocolo = protocolo.bgProtocolo;
                // read protocolo.interacao2
                protocoloInteracao2 = protocolo.interacao2;
                // read protocolo.idProtocolo
                protocoloIdProtocolo = protocolo.idProtocolo;
                // read protocolo.vencido
                protocoloVencido = protocolo.vencido;
                // read protocolo.ignorarText
                protocoloIgnorarText = protocolo.ignorarText;
                // read protocolo.interacao3
                protocoloInteracao3 = protocolo.interacao3;
                // read protocolo.interacoesVisivel
                protocoloInteracoesVisivel = protocolo.interacoesVisivel;
            }
        // Each of the six blocks from here records, in its own pair of bits, which branch the
        // matching ternary takes, for example 0x8 when lidoLayoutB is true and 0x4 when it is
        // false; the ternaries themselves test the booleans directly.
        if((dirtyFlags & 0x3L) != 0) {
            if(protocoloLidoLayoutB) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(protocoloLidoText) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Bits 0x800 and 0x400 belong to vencido, which later chooses the tint color rather than a
        // drawable.
        if((dirtyFlags & 0x3L) != 0) {
            if(protocoloVencido) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(protocoloIgnorarLayout) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // The bits for bgProtocolo are 0x2000 and 0x1000, the highest bits set in this method.
        if((dirtyFlags & 0x3L) != 0) {
            if(protocoloBgProtocolo) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(protocoloIgnorarText) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
                // read protocolo.lidoLayoutB ? @drawable/bg_marcar_nao_lido : @drawable/bg_marcar_lido
                protocoloLidoLayoutProtocoloLidoLayoutBProtocoloLidoLayoutProtocoloLidoLayoutB = protocoloLidoLayoutB ? getDrawableFromResource(protocoloLidoLayout, R.drawable.bg_marcar_nao_lido) : getDrawableFromResource(protocoloLidoLayout, R.drawable.bg_marcar_lido);
                // read (protocolo.lidoText) ? (@string/marcar_aviso_como_nao_lido) : (@string/marcar_aviso_como_lido)
                protocoloLidoTxtProtocoloLidoTxtBMarcarAvisoComoNaoLidoMarcarAvisoComoLido = protocoloLidoText ? protocoloLidoTxt.getResources().getString(R.string.marcar_aviso_como_nao_lido) : protocoloLidoTxt.getResources().getString(R.string.marcar_aviso_como_lido);
                // read protocolo.vencido ? @color/protocolo_vencido : @color/float_transparent
                protocoloProtocoloVencido = protocoloVencido ? getColorFromResource(contentProtocolo, R.color.protocolo_vencido) : getColorFromResource(contentProtocolo, R.color.float_transparent);
                // read protocolo.ignorarLayout ? @drawable/bg_protocolo_mostrar : @drawable/bg_protocolo_ignorar
                protocoloProtocoloIgnorarProtocoloIgnorarProtocoloMostrarProtocoloIgnorar = protocoloIgnorarLayout ? getDrawableFromResource(protocoloIgnorar, R.drawable.bg_protocolo_mostrar) : getDrawableFromResource(protocoloIgnorar, R.drawable.bg_protocolo_ignorar);
                // read protocolo.bgProtocolo ? @drawable/borda_protocolo_ig : @drawable/borda_protocolo
                protocoloBgProtocoloIg = protocoloBgProtocolo ? getDrawableFromResource(contentProtocolo, R.drawable.borda_protocolo_ig) : getDrawableFromResource(contentProtocolo, R.drawable.borda_protocolo);
                // read (protocolo.ignorarText) ? (@string/mostrar_alerta) : (@string/ignorar_alerta)
                protocoloIgnorarTxtProtocoloIgnorarTxtBMostrarAlertaIgnorarAlerta = protocoloIgnorarText ? protocoloIgnorarTxt.getResources().getString(R.string.mostrar_alerta) : protocoloIgnorarTxt.getResources().getString(R.string.ignorar_alerta);
        }

        // Every view is written on each pass that has bit 0x1 or 0x2 set, whether or not its own
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Border drawable from bgProtocolo; the vencido color is applied on top of it as a
            // tint further down.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.contentProtocolo, protocoloBgProtocoloIg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.data, protocoloData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descricaoInteracao1, protocoloInteracao1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descricaoInteracao2, protocoloInteracao2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descricaoInteracao3, protocoloInteracao3);
            // idProtocolo is a BootstrapLabel, so it takes both the text here and a brand from the
            // next line.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idProtocolo, protocoloIdProtocolo);
            this.idProtocolo.setBootstrapBrand(protocoloIdProtocoloBrand);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numeroInteracoes, protocoloNInteracoes);
            // interacoesVisivel goes straight to setVisibility, so it must hold a View visibility
            // constant; with a null model it is 0, which is View.VISIBLE.
            this.numeroInteracoes.setVisibility(protocoloInteracoesVisivel);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.protocoloIgnorar, protocoloProtocoloIgnorarProtocoloIgnorarProtocoloMostrarProtocoloIgnorar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.protocoloIgnorarTxt, protocoloIgnorarTxtProtocoloIgnorarTxtBMostrarAlertaIgnorarAlerta);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.protocoloLidoLayout, protocoloLidoLayoutProtocoloLidoLayoutBProtocoloLidoLayoutProtocoloLidoLayoutB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.protocoloLidoTxt, protocoloLidoTxtProtocoloLidoTxtBMarcarAvisoComoNaoLidoMarcarAvisoComoLido);
            // Below API 21 the tint call is skipped, so the vencido color is computed but has no
            // effect on those devices.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tituloProtocolo, protocoloTituloProtocolo);
            // background tint needs API 21
            if (getBuildSdkInt() >= 21) { this.contentProtocolo.setBackgroundTintList(android.databinding.adapters.Converters.convertColorToColorStateList(protocoloProtocoloVencido));
            }
        }
    }
    public ProtocoloItemModel getProtocolo() {
        return mProtocolo;
    }
    /**
     * Stores the model before raising bit 0x1, so a pass that sees the flag also sees the new
     * model.
     */
    public void setProtocolo(ProtocoloItemModel Protocolo) {
        this.mProtocolo = Protocolo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding that protocolo changed, before
        // the rebind request.
        notifyPropertyChanged(BR.protocolo);
        super.requestRebind();
    }
    /**
     * Returns false for any variable id other than BR.protocolo and ignores the value; a value of
     * the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.protocolo == variableId) {
                setProtocolo((ProtocoloItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * No observable fields are registered, so any field change reports no need to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaces all flags with 0x2 rather than adding to them, so one full pass rewrites every view
     * from the current model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static FragmentProtocolosSwipeableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProtocolosSwipeableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only if the layout resource maps to this binding class.
        return (FragmentProtocolosSwipeableBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_protocolos_swipeable, root, attachToRoot, bindingComponent);
    }
    public static FragmentProtocolosSwipeableBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProtocolosSwipeableBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // also applies here.
        return bind(inflater.inflate(R.layout.fragment_protocolos_swipeable, null, false), bindingComponent);
    }
    public static FragmentProtocolosSwipeableBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProtocolosSwipeableBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; inflating any other layout and
        // binding it fails here.
        if (!"layout/fragment_protocolos_swipeable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProtocolosSwipeableBinding(bindingComponent, view);
    }
    public FragmentProtocolosSwipeableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero passed as the number of observable local fields, which is consistent with
        // onFieldChange never returning true.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills 16 slots, 0 to 12 from tagged views and 13 to 15 from
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.contentProtocolo = (android.widget.LinearLayout) bindings[5];
        // Clearing the binding tag frees the view's tag for other code once the view has been
        // placed in its field.
        this.contentProtocolo.setTag(null);
        this.data = (android.widget.TextView) bindings[8];
        this.data.setTag(null);
        this.descricaoInteracao1 = (android.widget.TextView) bindings[9];
        this.descricaoInteracao1.setTag(null);
        this.descricaoInteracao2 = (android.widget.TextView) bindings[10];
        this.descricaoInteracao2.setTag(null);
        this.descricaoInteracao3 = (android.widget.TextView) bindings[11];
        this.descricaoInteracao3.setTag(null);
        this.idProtocolo = (com.beardedhen.androidbootstrap.BootstrapLabel) bindings[6];
        this.idProtocolo.setTag(null);
        // Views found by id keep their tags, since they were never given a binding tag.
        this.marcarLidoSim = (android.widget.TextView) bindings[14];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.numeroInteracoes = (android.widget.TextView) bindings[12];
        this.numeroInteracoes.setTag(null);
        this.protocoloIgnorar = (android.widget.LinearLayout) bindings[3];
        // Unlike the other bound views, this one keeps a string tag instead of null.
        this.protocoloIgnorar.setTag("Bottom1");
        this.protocoloIgnorarButton = (android.widget.TextView) bindings[15];
        this.protocoloIgnorarTxt = (android.widget.TextView) bindings[4];
        this.protocoloIgnorarTxt.setTag(null);
        this.protocoloLidoLayout = (android.widget.LinearLayout) bindings[1];
        // Same treatment as protocoloIgnorar, with its own string tag.
        this.protocoloLidoLayout.setTag("Bottom3");
        this.protocoloLidoTxt = (android.widget.TextView) bindings[2];
        this.protocoloLidoTxt.setTag(null);
        // The SwipeLayout is found only by id and is never written by executeBindings.
        this.recyclerviewSwipe = (com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout) bindings[13];
        this.tituloProtocolo = (android.widget.TextView) bindings[7];
        this.tituloProtocolo.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 and schedules the first pass, so views are
        // filled even before setProtocolo is called.
        invalidateAll();
    }
    /**
     * The initializer runs before the constructor body, so this value holds only until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
