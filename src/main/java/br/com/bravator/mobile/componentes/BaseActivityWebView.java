/*
 * Activity variant that inflates a full-screen web view into the content frame instead of using
 * fragments, configures it through WebViewConfigTool and passes pause, resume, destroy and
 * activity results on to the WebViewAvancado. The reload flag is set when the activity stops,
 * cleared when an activity result arrives, and on start it triggers one tryReload. Back always
 * finishes the activity, bypassing the drawer and double-press logic of BaseActivity.
 */
package br.com.bravator.mobile.componentes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.componentes.web.WebViewConfigTool;
import br.com.bravator.mobile.logs.Analytics;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;

public abstract class BaseActivityWebView extends BaseActivity implements WebViewAvancado.Listener {

    protected WebViewConfigTool configTool;
    protected WebViewAvancado webView;
    private SwipeRefreshLayout refreshLayout;
    private BootstrapProgressBar progressBar;
    /**
     * Set on stop, consumed on start: true means the page reloads once when the activity becomes
     * visible again.
     */
    private Boolean reload = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState, final Boolean teste) {
        // mFrameLayout was set by BaseActivity.onCreate before this method is called.
        getLayoutInflater().inflate(R.layout.fragment_webview, mFrameLayout);
        setConfiguracoes();
        // The views must be found first, because the config tool is built from them.
        configTool = new WebViewConfigTool(webView, progressBar, refreshLayout);
        configTool.initialize(this, false);
    }

    private void setConfiguracoes(){
        webView = findViewById(R.id.wvWeb);
        progressBar = findViewById(R.id.pbWeb);
        refreshLayout = findViewById(R.id.swipeContainer);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {}

    @Override
    public void onPause(){
        super.onPause();
        if (webView != null){
            webView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        reload = true;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (webView != null){
            webView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onResume(){
        super.onResume();
        Analytics.trackScreenView(getClass().getSimpleName());
        if (webView != null){
            webView.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reload = false;
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();

        if(findViewById(R.id.wvWeb) != null){
            // Settings are reapplied on every start, but only while the web view is in the layout.
            configTool.setarConfiguracoes();
        }
        if(reload){
            webView.tryReload();
            reload = false;
        }
    }
}
