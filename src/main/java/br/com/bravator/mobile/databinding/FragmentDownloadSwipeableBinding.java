/*
 * Binds one DownloadItemModel to the four text views of the fragment_download_swipeable layout.
 * setDownload stores the model, sets dirty bit 0x1 and asks for a rebind. executeBindings then
 * takes and clears the flags under the lock and, when bit 0x1 or 0x2 is set, copies nomeArquivo,
 * tamanhoDownload, dataDownload and idProtocolo into the text views. Every static inflate and bind
 * overload ends in the constructor, which maps the views, clears their tags and invalidates
 * everything, so the first pass writes all the texts.
 */
package br.com.bravator.mobile.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import br.com.bravator.mobile.BR;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.domain.RecyclerViewModels.DownloadItemModel;

public class FragmentDownloadSwipeableBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 5 to 7 of the bindings array; slots 0 to 4 hold the views that
     * the constructor casts and untags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_download, 5);
        sViewsWithIds.put(R.id.download_deletado, 6);
        sViewsWithIds.put(R.id.down_cancelar, 7);
    }
    // views
    public final android.widget.LinearLayout contentDownload;
    public final android.widget.TextView dataDownload;
    public final android.widget.TextView downCancelar;
    public final android.widget.LinearLayout downloadDeletado;
    public final android.widget.TextView idProtocolo;
    public final android.widget.TextView nomeArquivo;
    public final com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout recyclerviewSwipe;
    public final android.widget.TextView tamanhoDownload;
    // variables
    private DownloadItemModel mDownload;

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setDownload during this pass sets
        // fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downloadNomeArquivo = null;
        java.lang.String downloadTamanhoDownload = null;
        java.lang.String downloadDataDownload = null;
        java.lang.String downloadIdProtocolo = null;
        DownloadItemModel download = null;

        // Bit 0x1 marks a new download and bit 0x2 a full invalidation, and either one rereads
        // every field. A null model leaves all four strings null, which clears the text views.
        if ((dirtyFlags & 0x3L) != 0) {
            download = mDownload;

            if (download != null) {
                // read download.nomeArquivo
                downloadNomeArquivo = download.nomeArquivo;
                // read download.tamanhoDownload
                downloadTamanhoDownload = download.tamanhoDownload;
                // read download.dataDownload
                downloadDataDownload = download.dataDownload;
                // read download.idProtocolo
                downloadIdProtocolo = download.idProtocolo;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataDownload, downloadDataDownload);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idProtocolo, downloadIdProtocolo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArquivo, downloadNomeArquivo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tamanhoDownload, downloadTamanhoDownload);
        }
    }
    public DownloadItemModel getDownload() {
        return mDownload;
    }
    public void setDownload(DownloadItemModel Download) {
        this.mDownload = Download;
        synchronized(this) {
            // The bit is set before requestRebind so that the pending pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.download);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other variable id leaves the binding unchanged and is reported with false.
            if (BR.download == variableId) {
                setDownload((DownloadItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so changes inside the model reach the views only
        // through another setDownload or invalidateAll.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces a pending 0x1. Because 0x2 also
                // passes the 0x3 mask, the next pass still writes all the views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static FragmentDownloadSwipeableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDownloadSwipeableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDownloadSwipeableBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_download_swipeable, root, attachToRoot, bindingComponent);
    }
    public static FragmentDownloadSwipeableBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDownloadSwipeableBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This overload inflates without a parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_download_swipeable, null, false), bindingComponent);
    }
    public static FragmentDownloadSwipeableBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDownloadSwipeableBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's exact tag, so a view from any other layout
        // throws.
        if (!"layout/fragment_download_swipeable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDownloadSwipeableBinding(bindingComponent, view);
    }
    public FragmentDownloadSwipeableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of slots: five views that get untagged plus three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentDownload = (android.widget.LinearLayout) bindings[5];
        this.dataDownload = (android.widget.TextView) bindings[3];
        // Each mapped view's tag is cleared, and setRootTag then tags only the root for this
        // binding.
        this.dataDownload.setTag(null);
        this.downCancelar = (android.widget.TextView) bindings[7];
        this.downloadDeletado = (android.widget.LinearLayout) bindings[6];
        this.idProtocolo = (android.widget.TextView) bindings[4];
        this.idProtocolo.setTag(null);
        this.nomeArquivo = (android.widget.TextView) bindings[1];
        this.nomeArquivo.setTag(null);
        this.recyclerviewSwipe = (com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout) bindings[0];
        this.recyclerviewSwipe.setTag(null);
        this.tamanhoDownload = (android.widget.TextView) bindings[2];
        this.tamanhoDownload.setTag(null);
        setRootTag(root);
        // The field initializer ran right after the super call and set every bit; invalidateAll
        // narrows that to 0x2, which still makes the first pass write all four texts.
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
