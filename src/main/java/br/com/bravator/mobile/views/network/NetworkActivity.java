/*
 * Opens a web view on a server page chosen by the intent extras: the user sign-up page, the
 * new-protocol page, or the page of one Protocolo looked up in Realm by id. The last two go
 * through acessar. acessar loads the server address plus mLink, and sends login data from
 * SegurancaUsuario as extra HTTP headers, but only when the current user is valid. Otherwise it
 * loads the bare server address. Dependencies are injected first in onCreate, and mUsuario is read
 * once there, so acessar only works after that.
 */
package br.com.bravator.mobile.views.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.BaseActivityWebView;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.WebNavigator;

import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.Map;

import javax.inject.Inject;

public class NetworkActivity extends BaseActivityWebView{

    @Inject public UserControl mUserControl;
    @Inject public SegurancaUsuario mSegurancaUsuario;
    @Inject public Realm mRealm;

    private Usuario mUsuario;

    private String mLink;

    /**
     * Callers pick the page through the keys they put in args, as read in onCreate.
     */
    public static void start(Context context, Bundle args){
        Intent network = new Intent(context, NetworkActivity.class);
        network.putExtras(args);
        network.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(network);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection has to run before mUserControl is read below, or that field is still null.
        Injector.getInstance().getInject().inject(this);
        Bundle extras = getIntent().getExtras();

        // Read once here and reused by every later acessar call, so a user change after creation
        // is not seen.
        mUsuario = mUserControl.getUsuario();


        ButterKnife.bind(this);

        // With no extras, nothing is loaded and the web view stays empty.
        if(extras != null) {

            // The flag's key is the server address joined with the sign-up path, the same string
            // that is loaded. This page loads without login headers and hides the reload menu
            // item.
            if (extras.getBoolean(BaseApp.getEnderecoServidor() + Constantes.NETWORKCADASTROUSER, false)) {
                webView.loadUrl(BaseApp.getEnderecoServidor() + Constantes.NETWORKCADASTROUSER);
                navigationView.getMenu().findItem(R.id.nav_recarregar).setVisible(false);
            }
            else if (extras.getBoolean(Constantes.NOVOPROTOCOLO, false)) {
                // mLink must be set before acessar, because acessar appends it to the server
                // address.
                mLink = Constantes.NETWORKCONTEXTOPROTOCOLONOVO;
                acessar(webView);
            }
            else {

            // getLong returns 0 when PROTOCOLO is absent, so the lookup then searches for id 0.
            Long ProtocoloID = extras.getLong(Constantes.PROTOCOLO);

            Protocolo mProtocolo = mRealm.where(Protocolo.class)
                    .equalTo("id", ProtocoloID).findFirst();
            // For example, a protocol with id 42 gives NETWORKCONTEXTOPROTOCOLO followed by "42".
            mLink = Constantes.NETWORKCONTEXTOPROTOCOLO + mProtocolo.getId();
            acessar(webView);

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Closes the activity outright instead of passing the press to the superclass.
        finish();

    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);

        //LOGICA PARA QUE O WEBVIEW NÃO VOLTE PARA A PÁGINA INICIAL
        if(url.equals(BaseApp.getEnderecoServidor() + Constantes.NETWORKCONTEXTOINICIAL) &&
                Constantes.NETWORKCONTEXTOPROTOCOLONOVO.equals(mLink)) {
            finish();
        }


    }

    @Override
    public String getBaseUrl() {
        return BaseApp.getEnderecoServidor();
    }

    @Override
    public void onExternalURL(String url) {

        // URLs outside the base address are handed to WebNavigator instead of this web view.
        WebNavigator.startActivity(this, url);

    }

    @Override
    public void acessar(WebViewAvancado webViewAvancado) {
        // The parameter is not used; the page always loads into the webView field.
        if(mUsuario.getValido()){
        Map<String, String> dados = mSegurancaUsuario.getDadosLoginMap(mUsuario);

        // The map goes out as extra HTTP request headers on this one load, not on later
        // navigation.
        webView.loadUrl(BaseApp.getEnderecoServidor()+mLink, dados);} else {
            webView.loadUrl(BaseApp.getEnderecoServidor());
        }
    }

    @Override
    protected void finalize() throws Throwable {

        super.finalize();
    }
}
