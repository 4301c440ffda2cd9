/*
 * Fragment that shows a server page: the path set by withUrl is appended to the server address
 * from BaseApp and loaded with the login data map from SegurancaUsuario. An invalid user is sent
 * to LoginActivity while the bare server address loads. A valid user gets the page on creation and
 * again on each start. troca and finishProgress work as a pair to pass through a blank page before
 * reloading.
 */
package br.com.bravator.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.componentes.BaseFragmentWebView;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;

import java.util.Random;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragmentWebView implements WebViewAvancado.ProgressListener {

    /**
     * The anonymous Object only serves to reach this class's name. A random float is appended once
     * when the class loads, so the tag stays fixed for the process, and Main compares against it.
     */
    public static String TAG = new Object() {
    }.getClass().getEnclosingClass().getName() + new Random().nextFloat();
    @Inject
    public SegurancaUsuario mSegurancaUsuario;
    @Inject
    public UserControl mUserControl;
    private String url;
    private Boolean mostrarProgresso = false;

    /**
     * Returns this so it can be chained right after construction, before the fragment creates its
     * view.
     */
    public WebViewFragment withUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected void onCreatePrincipal(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Injector.getInstance().getInject().inject(this);
        Usuario usuario = mUserControl.getUsuario();
        webView.setProgressListener(this);
        if (!usuario.getValido()) {
            Intent it = new Intent(getActivity().getBaseContext(), LoginActivity.class);
            startActivityForResult(it, BaseActivity.LOGIN_REQUEST);
            // The server address loads without the login data while the login screen is open.
            webView.loadUrl(BaseApp.getEnderecoServidor());
        } else {
            this.acessar(webView);
        }
    }

    @Override
    public void onStart() {
        // Reloads the page on every start once the view exists, for a valid user; an invalid one
        // keeps the bare page until the login.
        if (webView != null && mUserControl.getUsuario().getValido())
            this.acessar(webView);
        super.onStart();
    }

    @Override
    public String getBaseUrl() {
        return BaseApp.getEnderecoServidor();
    }

    @Override
    public void onExternalURL(String url) {
        WebNavigator.startActivity(getContext(), url);
    }

    /**
     * Sets the flag and loads the blank page. When that load finishes, finishProgress sees the
     * flag, calls acessar and clears the flag, so the next finish does not reload again.
     */
    public void troca() {
        mostrarProgresso = Boolean.TRUE;
        webView.loadUrl(Constantes.BLANK_PAGE);
    }

    @Override
    public void acessar(WebViewAvancado webViewAvancado) {
        // Reads the url field and the login data on each call, so a changed path or new login data
        // take effect on the next reload.
        webView.loadUrl(BaseApp.getEnderecoServidor() + url, this.mSegurancaUsuario.getDadosLoginMap());
    }

    @Override
    public void startProgress() {

    }

    @Override
    public void finishProgress() {
        if (mostrarProgresso) {
            acessar(webView);
            mostrarProgresso = false;
        }

    }

    @Override
    public void onProgressChanged(int progress) {

    }
}
