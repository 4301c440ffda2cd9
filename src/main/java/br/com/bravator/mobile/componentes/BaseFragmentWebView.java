/*
 * Fragment base that inflates fragment_webview, binds its web view, progress bar and swipe layout,
 * and configures them through WebViewConfigTool before handing off to the subclass's
 * onCreatePrincipal. The fragment itself acts as the web view's listener, with an empty
 * shouldOverrideUrlLoading hook. onDestroyView tears the web view down before unbinding, because
 * unbinding sets the bound fields to null.
 */
package br.com.bravator.mobile.componentes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.fragment.TaggedFragment;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.componentes.web.WebViewConfigTool;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;

/**
 * Fragment variant of BaseActivityWebView: shows one WebViewAvancado, already configured, and lets
 * subclasses load their page in onCreatePrincipal.
 */
public abstract class BaseFragmentWebView extends TaggedFragment implements WebViewAvancado.Listener {

    @BindView(R.id.wvWeb)
    public WebViewAvancado webView;
    @BindView(R.id.pbWeb)
    BootstrapProgressBar mProgressBar;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder unbinder;

    /**
     * Runs at the end of onCreateView, with the views bound and configured.
     */
    protected abstract void onCreatePrincipal(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Passing true applies the settings and clients right away, so the view is ready before
        // onCreatePrincipal loads a page.
        new WebViewConfigTool(webView, mProgressBar, mSwipeRefreshLayout).initialize(this, true);
        onCreatePrincipal(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {}

    public Boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives while the views are not bound, for example
        // after onDestroyView.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // This must run before unbind, which clears webView.
        webView.onDestroy();
        unbinder.unbind();
        super.onDestroyView();
    }
}
