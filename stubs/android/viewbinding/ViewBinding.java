// Stand-in for android.viewbinding.ViewBinding (the viewbinding library), which no registry serves;
// data binding's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
