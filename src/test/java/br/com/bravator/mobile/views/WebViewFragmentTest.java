/*
 * Covers web content shown inside Main and in NetworkActivity. It checks which server path each
 * drawer item loads, the HTTP Basic Authorization header sent with it, the blank page loaded
 * between items, and reload and error handling. It also checks external links handed to
 * WebNavigator, the redirect of invalid users to login, and the NetworkActivity modes chosen by
 * intent extras. Helpers select drawer items, compare the last URL and header recorded by
 * ShadowWebView, and drive the blank-page handoff by hand. Every test stores the user first,
 * because the expected header carries that user's email and password.
 */
package br.com.bravator.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.bravator.mobile.BaseApp;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;
import br.com.bravator.mobile.views.network.NetworkActivity;

import io.realm.Realm;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /**
     * The expected header in standard Basic form: Base64 of email:password, using the same
     * credentials that usuario stores.
     */
    private static final String AUTH = "Basic " + Base64.getEncoder().encodeToString("ana@example.com:segredo".getBytes(StandardCharsets.UTF_8));

    private static void usuario(boolean valido) {
        // Only validity varies here. Franchise is always true, the case in which MainTest shows
        // the COMMKT entry enabled, so nav_comlmkt can be selected.
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", valido, true));
    }

    private static WebView menu(Main main, int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(item));
        // Idling runs the work posted by the selection, so the wvWeb lookup finds the view that
        // just loaded.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.wvWeb);
    }

    private static void carregou(WebView web, String caminho, boolean comLogin) {
        ShadowWebView sw = shadowOf(web);
        assertEquals(BaseApp.getEnderecoServidor() + caminho, sw.getLastLoadedUrl());
        // A load without extra headers leaves getLastAdditionalHttpHeaders null, which counts as
        // no login header.
        String auth = sw.getLastAdditionalHttpHeaders() == null ? null : sw.getLastAdditionalHttpHeaders().get("Authorization");
        assertEquals(comLogin ? AUTH : null, auth);
    }

    /** Trocar de item passa pela página em branco; o fim dela carrega o destino. */
    private static void trocar(Main main, WebView web, int item, String caminho) {
        // The same WebView instance is returned for each item, so the client captured earlier
        // stays valid.
        assertEquals(web, menu(main, item));
        assertEquals(Constantes.BLANK_PAGE, shadowOf(web).getLastLoadedUrl());
        // ShadowWebView does not run page loads, so onPageFinished for the blank page is fired by
        // hand. Only after it does the destination path load with the header.
        shadowOf(web).getWebViewClient().onPageFinished(web, Constantes.BLANK_PAGE);
        carregou(web, caminho, true);
    }

    @Test
    public void paginasDoMenu() {
        usuario(true);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        WebView web = menu(main, R.id.nav_network);
        carregou(web, "/protocolo/meusprotocolos", true);
        WebViewClient cliente = shadowOf(web).getWebViewClient();

        trocar(main, web, R.id.nav_clientes, "/clientes/home");
        trocar(main, web, R.id.nav_comlmkt, "/vendas/home");

        // The first reload goes through WebView.reload, which the shadow counts as 1.
        menu(main, R.id.nav_recarregar);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // falha mostra a página de erro; recarregar então acessa a página de novo
        cliente.onReceivedError(web, WebViewClient.ERROR_CONNECT, "falhou", BaseApp.getEnderecoServidor() + "/vendas/home");
        assertEquals(Constantes.URL404, shadowOf(web).getLastLoadedUrl());
        menu(main, R.id.nav_recarregar);
        carregou(web, "/vendas/home", true);

        // Server addresses stay in this WebView (false). Any other host returns true and is handed
        // to WebNavigator, whose own WebView then loads the same URL.
        assertFalse(cliente.shouldOverrideUrlLoading(web, BaseApp.getEnderecoServidor() + "/protocolo/1"));
        assertTrue(cliente.shouldOverrideUrlLoading(web, "https://www.example.org/"));
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(WebNavigator.class.getName(), it.getComponent().getClassName());
        WebNavigator nav = Robolectric.buildActivity(WebNavigator.class, it).setup().get();
        assertEquals("https://www.example.org/", shadowOf((WebView) nav.findViewById(R.id.wvWeb)).getLastLoadedUrl());
    }

    @Test
    public void voltarATelaRecarregaAPaginaUmaVez() {
        usuario(true);
        ActivityController<Main> tela = Robolectric.buildActivity(Main.class).setup();
        WebView web = menu(tela.get(), R.id.nav_network);
        // A one-element array lets the anonymous client increment a counter through a captured
        // final reference.
        int[] cargas = new int[1];
        // Replacing the client counts page starts through the WebView alone.
        // performSuccessfulPageLoadClientCallbacks fires onPageStarted once, so the final
        // assertion of 1 requires that the pause, stop, restart and resume cycle added no further
        // call.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                cargas[0]++;
            }
        });
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        tela.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cargas[0]);
    }

    @Test
    public void usuarioInvalidoVaiParaLogin() {
        usuario(false);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Intents from launch are cleared so only what the nav_network selection starts is
        // checked.
        shadowOf(main).clearNextStartedActivities();
        menu(main, R.id.nav_network);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static NetworkActivity network(Bundle extras) {
        Intent it = new Intent().putExtras(extras);
        // The explicit class name makes the intent target NetworkActivity; only the extras differ
        // between the three modes.
        return Robolectric.buildActivity(NetworkActivity.class, it.setClassName("br.com.bravator.mobile", NetworkActivity.class.getName())).setup().get();
    }

    @Test
    public void networkActivity() {
        usuario(true);
        Realm realm = Realm.getDefaultInstance();
        // A Protocolo with primary key 5 is created first, so the id passed in the extras refers
        // to a stored record.
        realm.executeTransaction(r -> r.createObject(Protocolo.class, 5L));
        Bundle protocolo = new Bundle();
        protocolo.putLong(Constantes.PROTOCOLO, 5L);
        carregou(network(protocolo).findViewById(R.id.wvWeb), "/protocolo/5", true);

        Bundle novo = new Bundle();
        novo.putBoolean(Constantes.NOVOPROTOCOLO, true);
        NetworkActivity net = network(novo);
        WebView web = net.findViewById(R.id.wvWeb);
        carregou(web, "/protocolo", true);
        // gravado o protocolo, a volta para a lista fecha a tela
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BaseApp.getEnderecoServidor() + Constantes.NETWORKCONTEXTOINICIAL);
        assertTrue(net.isFinishing());

        Bundle cadastro = new Bundle();
        // The boolean extra's key is the full server address plus the sign-up path, as written. In
        // this mode the page loads without the Authorization header and the reload item is hidden.
        cadastro.putBoolean(BaseApp.getEnderecoServidor() + Constantes.NETWORKCADASTROUSER, true);
        net = network(cadastro);
        carregou(net.findViewById(R.id.wvWeb), Constantes.NETWORKCADASTROUSER, false);
        assertFalse(((NavigationView) net.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.nav_recarregar).isVisible());
    }
}
