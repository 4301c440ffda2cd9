/*
 * Opens a given URL in its own web view activity. startActivity stores the URL in a static field
 * and in the intent's url extra. onCreate injects the fields, reads the extra only when the static
 * field is null, and acessar loads that URL. Links reported as external are ignored here.
 */
package br.com.bravator.mobile.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.bravator.mobile.componentes.BaseActivityWebView;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;

import javax.inject.Inject;

public class WebNavigator extends BaseActivityWebView {

    /**
     * Shared by all instances: once set, it is kept for later launches until startActivity changes
     * it.
     */
    private static String url;
    @Inject
    public SegurancaUsuario segurancaUsuario;

    public static void startActivity(Context context, String url) {
        WebNavigator.url = url;
        Intent it = new Intent(context, WebNavigator.class).putExtra("url", url);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getInstance().getInject().inject(this);
        // After the process was restarted the static url is gone; the intent still carries it.
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }
        this.acessar(webView);
    }

    @Override
    public String getBaseUrl() {
        return "";
    }

    @Override
    public void onExternalURL(String url) {

    }

    @Override
    public void acessar(WebViewAvancado webViewAvancado) {
        // The argument is not used; the page always goes to this activity's own webView.
        webView.loadUrl(url);
    }

}
