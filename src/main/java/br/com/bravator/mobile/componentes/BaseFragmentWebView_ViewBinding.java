/*
 * ButterKnife view binding for BaseFragmentWebView. The constructor looks up the web view,
 * progress bar and swipe layout in the given root view and assigns them to the fragment's fields,
 * failing if any is absent or of another type. unbind clears those fields and drops the target, so
 * the binding can be undone only once.
 */
package br.com.bravator.mobile.componentes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;

public class BaseFragmentWebView_ViewBinding implements Unbinder {
  private BaseFragmentWebView target;

  @UiThread
  public BaseFragmentWebView_ViewBinding(BaseFragmentWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wvWeb, "field 'webView'", WebViewAvancado.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pbWeb, "field 'mProgressBar'", BootstrapProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentWebView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
