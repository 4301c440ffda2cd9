/*
 * Hosts the main screen. At creation it opens the mobile navigation item, binds the quick-access
 * bar clicks, gets its fields injected and shows or hides that bar. Each start either sends an
 * invalid user to LoginActivity or runs the start-up tasks for a valid one. Bar visibility follows
 * a stored preference, or a Boolean that arrives through EventBus to the subscriber methods
 * registered at start. The network, client and comlmkt buttons move through the drawer menu unless
 * a web view fragment is already active, and in that case they reload its page.
 */
package br.com.bravator.mobile.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.componentes.BaseFragmentWebView;
import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.gcm.RegistrationIntentService;
import br.com.bravator.mobile.logs.FilesUploadControl;
import br.com.bravator.mobile.utils.DownloadControl;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsAlertas;
import br.com.bravator.mobile.utils.UtilsGeral;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Subscriber;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.splunk.mint.Mint;

import javax.inject.Inject;

public class Main extends BaseActivity {

    /**
     * Filled in by the injector call in onCreate; onStop schedules through it, so it must be set
     * before the screen stops.
     */
    @Inject
    public ControleNotificacoes.ControleNotificacoesService mControleNotificacoes;

    @Override
    protected void onCreate(Bundle savedInstanceState, Boolean semInternet) {
        trocaFragmento(R.id.nav_mobile);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ButterKnife.bind(this);
        Injector.getInstance().getInject().inject(this);
        EventTypeObservedData.getInstance().addObserver(new DownloadControl());
        // Null makes the bar follow the stored preference rather than a forced value.
        controlaBarraAcessoRapido(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        L.w("Hora do show");
        // Registration must happen before the @Subscriber methods below can receive ObserverType
        // events.
        EventBus.getInstance().register(this);
        // An invalid user is sent to login with LOGIN_REQUEST, and none of the start-up tasks
        // below run on this start.
        if (!this.mUserControl.getUsuario().getValido()) {
            Intent it = new Intent(getBaseContext(), LoginActivity.class);
            startActivityForResult(it, LOGIN_REQUEST);
        } else {
            RegistrationIntentService.atualizar(null);
            FilesUploadControl.isNecessaryUpload(this);
            UtilsGeral.checkPlayServices(this);
            // The swipe hint is shown on each valid start while the stored counter is below 6: a
            // counter of 5 shows it once more and stores 6, after which it stops.
            int msg = Preferencias$Processed.getInstance().getMsgHelp();
            if (msg < 6) {
                UtilsAlertas.showMessage("Para marcar os protocolos como lidos, basta desliza-los para a esquerda!", this, Toast.LENGTH_LONG);
                Preferencias$Processed.getInstance().setMsgHelp(msg + 1);
            }
        }
    }

    /**
     * ativo forces the bar on or off, and null falls back to the stored preference. Nothing
     * happens when there is no toolbar, and that includes the ajustarBotoes call.
     */
    private void controlaBarraAcessoRapido(Boolean ativo) {
        L.i("Ajustando toolbar");
        if (this.mToolbar != null) {
            if (ativo == null) {
                ativo = Preferencias$Processed.getInstance().getDesignMostrarBarraAcesso();
            }
            if (ativo) {
                this.mToolbar.setVisibility(View.VISIBLE);
                this.mToolbar.setEnabled(true);
                // Anchoring the content frame below the toolbar keeps the visible bar from
                // covering it.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.mFrameLayout.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.toolbar);
                this.controlaCOMMKT();
            } else {
                this.mToolbar.setVisibility(View.INVISIBLE);
                this.mToolbar.setEnabled(false);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.mFrameLayout.getLayoutParams();
                // An anchor of 0 clears the BELOW rule, so the frame is laid out without reference
                // to the now invisible toolbar.
                params.addRule(RelativeLayout.BELOW, 0);
            }
            this.ajustarBotoes();
        }
    }

    @Override
    protected void onStop() {
        this.mControleNotificacoes.agendar(true, 0);
        L.w("BIRLL");
        // Drops the activity held by the injected Dimensoes so it is not kept after the screen
        // stops.
        if (this.mDimensoes != null)
            this.mDimensoes.finish();
        Mint.flush();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes the DownloadControl observer added in onCreate, found by its class rather than
        // by the instance.
        EventTypeObservedData.getInstance().removeObserver(DownloadControl.class);
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reselects the saved navigation item. A missing key gives id 0, and an id that is not in
        // the menu gives null, so nothing is reselected.
        MenuItem item = navigationView.getMenu().findItem(savedInstanceState.getInt(Constantes.campos.FRAGMENT_F_CONTROLE));
        if (item != null) {
            onNavigationItemSelected(item);
        }
    }

    @OnClick(R.id.bar_acesso_openDrawer)
    public void onClickBarAcessoAbrirDrawer(View view) {
        drawer.openDrawer(navigationView);
    }

    @OnClick(R.id.bar_acesso_mobile)
    public void onClickBarAcessoMobile(View view) {
        MenuItem item = navigationView.getMenu().findItem(R.id.nav_mobile);
        onNavigationItemSelected(item);
    }

    @OnClick(R.id.bar_acesso_network)
    public void onClickBarAcessoNetwork(View view) {
        // The check uses the shared WebViewFragment tag, so while any such fragment is active
        // these buttons reload it instead of switching to their own item.
        if (!this.verificaEhFragmentoAtivo(WebViewFragment.TAG)) {
            MenuItem item = navigationView.getMenu().findItem(R.id.nav_network);
            onNavigationItemSelected(item);
        } else {
            ((BaseFragmentWebView) this.getFragmentAtivo()).webView.tryReload();
        }
    }

    @OnClick(R.id.bar_acesso_cliente)
    public void onClickBarAcessoRapidoClientes(View view) {
        // Same rule as the network button: navigate, or reload the active web view fragment.
        if (!this.verificaEhFragmentoAtivo(WebViewFragment.TAG)) {
            MenuItem item = navigationView.getMenu().findItem(R.id.nav_clientes);
            onNavigationItemSelected(item);
        } else {
            ((BaseFragmentWebView) this.getFragmentAtivo()).webView.tryReload();
        }
    }

    @OnClick(R.id.bar_acesso_comlmkt)
    public void onClickBarAcessoRapidoComlmkt(View view) {
        // Same rule again, for the comlmkt item.
        if (!this.verificaEhFragmentoAtivo(WebViewFragment.TAG)) {
            MenuItem item = navigationView.getMenu().findItem(R.id.nav_comlmkt);
            onNavigationItemSelected(item);
        } else {
            ((BaseFragmentWebView) this.getFragmentAtivo()).webView.tryReload();
        }
    }

    /**
     * One-argument events: VIEW_CHANGED re-reads the bar preference, CONFIG_CHANGED only re-lays
     * out the buttons, and ATUALIZAR calls controlaCOMMKT. Other types are ignored.
     */
    @Subscriber
    public void atualizacao(ObserverType type) {
        switch (type) {
            case VIEW_CHANGED:
                this.controlaBarraAcessoRapido(null);
                break;
            case CONFIG_CHANGED:
                this.ajustarBotoes();
                break;
            case ATUALIZAR:
                this.controlaCOMMKT();
                break;
        }
    }

    /**
     * Two-argument form: a Boolean sent with VIEW_CHANGED forces the bar on or off regardless of
     * the preference. Any other value or type is ignored.
     */
    @Subscriber
    public void atualizacao(ObserverType type, Object valor) {
        switch (type) {
            case VIEW_CHANGED:
                if (valor instanceof Boolean)
                    this.controlaBarraAcessoRapido(((Boolean) valor));
                break;
        }
    }

}
