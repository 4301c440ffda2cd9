/*
 * Wires a WebViewAvancado to its progress bar, pull-to-refresh layout and listener. initialize
 * stores the listener on the web view. setarConfiguracoes enables JavaScript and DOM storage and
 * installs the page client, the Chrome client and the refresh handler. The clients read
 * webView.listener and webView.progressListener at each event, so the listener must be set before
 * any link is followed, while progressListener may stay null. Load errors redirect to
 * Constantes.URL404, which tryReload treats as a reason to call acessar again.
 */
package br.com.bravator.mobile.componentes.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.bravator.mobile.utils.constantes.Constantes;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;

/**
 * Configura um WebViewAvancado com a sua barra de progresso e o seu puxar-para-recarregar.
 */
public class WebViewConfigTool {

    private final WebViewAvancado webView;
    private final BootstrapProgressBar progressBar;
    private final SwipeRefreshLayout refreshLayout;

    public WebViewConfigTool(WebViewAvancado webView, BootstrapProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        this.webView = webView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Liga a página ao listener; com configurar, as configurações também são postas já (senão
     * quem chama roda setarConfiguracoes depois, como BaseActivityWebView no onStart).
     */
    public void initialize(WebViewAvancado.Listener listener, Boolean configurar) {
        webView.setListener(listener);
        // configurar is a Boolean, so passing null throws when it is unboxed here.
        if (configurar) {
            setarConfiguracoes();
        }
    }

    public void setarConfiguracoes() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new Cliente());
        webView.setWebChromeClient(new ClienteChrome());

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.tryReload();
            }
        });
    }

    private class Cliente extends WebViewClient {

        /**
         * Só os links da URL base do listener abrem aqui.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The listener hears about every link first, including ones that then go outside.
            webView.listener.shouldOverrideUrlLoading(view, url);
            // A plain prefix test: if getBaseUrl returns "X", then "X/page" loads here (false lets
            // the view continue), while anything else goes to onExternalURL and true cancels the
            // load.
            if (url.startsWith(webView.listener.getBaseUrl())) {
                return false;
            }
            webView.listener.onExternalURL(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            if (webView.progressListener != null) {
                webView.progressListener.startProgress();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // Stops the spinner that a pull started; the pull's reload goes through tryReload.
            refreshLayout.setRefreshing(false);
            if (webView.progressListener != null) {
                webView.progressListener.finishProgress();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the failed page with URL404, and tryReload recognises that URL and calls
            // listener.acessar instead of reloading the error page.
            view.loadUrl(Constantes.URL404);
        }
    }

    private class ClienteChrome extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            if (webView.progressListener != null) {
                webView.progressListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true claims the request. escolherArquivos keeps the callback, and
            // onActivityResult later hands it the chosen files.
            webView.escolherArquivos(filePathCallback, fileChooserParams.createIntent());
            return true;
        }
    }
}
