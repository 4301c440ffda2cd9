/*
 * Exercises the main activity under Robolectric. Each test stores a user through UserControl with
 * chosen validity and franchise flags, then launches Main. It checks toolbar visibility, the
 * default content fragment, drawer navigation, the COMMKT entry, the redirect to login and the
 * two-step back exit. The helpers abrir, menu, proxima and animar set up the activity, reach the
 * navigation menu, read the last started activity and step the drawer animation. Preferences and
 * the event bus are shared singletons, so the toolbar preference this test turns off is turned
 * back on before the checks go on.
 */
package br.com.bravator.mobile.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.views.configuracoes.Configuracoes;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;
import br.com.bravator.mobile.views.downloads.DownloadView;
import br.com.bravator.mobile.views.protocolos.ProtocolosFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The user is stored before the activity is built, so its validity and franchise flags are in
     * place when Main starts. The looper is idled afterwards so work posted during launch, such as
     * the redirect to login, has run before any assertion.
     */
    private static Main abrir(boolean valido, boolean franquia) {
        new UserControl().setUsuario(new Usuario(1L, "ana@example.com", "segredo", "", "", "", valido, franquia));
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Menu menu(Main main) {
        return ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
    }

    private static String proxima(Main main) {
        // Each call takes one intent from the shadow's queue of started activities. If nothing was
        // started, getNextStartedActivity returns null and the chained call throws, so callers use
        // this only where a start is expected.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Robolectric não desenha, então o deslizar do menu lateral anda chamando computeScroll. */
    private static DrawerLayout animar(Main main) {
        // Sixty steps of 16 ms give about 960 ms of simulated frame time. Each computeScroll
        // advances the drawer's scroller, and idling the looper runs the callbacks posted between
        // frames.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return drawer;
    }

    @Test
    public void telaPrincipal() {
        Main main = abrir(true, false);
        View barra = main.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, barra.getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ProtocolosFragment);
        assertTrue(menu(main).findItem(R.id.nav_mobile).isChecked());
        assertEquals(1, (int) Preferencias$Processed.getInstance().getMsgHelp());
        // Não franqueado: COMMKT desabilitado na barra e no menu.
        assertFalse(main.findViewById(R.id.bar_acesso_comlmkt).isEnabled());
        assertFalse(menu(main).findItem(R.id.nav_comlmkt).isEnabled());

        // A barra segue a preferência quando chega VIEW_CHANGED.
        Preferencias$Processed.getInstance().setDesignMostrarBarraAcesso(false);
        // Posting VIEW_CHANGED on the shared bus is the step that makes the toolbar follow the new
        // preference value; these checks do not rely on the preference change alone.
        EventBus.getInstance().post(ObserverType.VIEW_CHANGED);
        assertEquals(View.INVISIBLE, barra.getVisibility());
        // Turning the preference back on and posting again proves the toggle works in both
        // directions and leaves the toolbar visible.
        Preferencias$Processed.getInstance().setDesignMostrarBarraAcesso(true);
        EventBus.getInstance().post(ObserverType.VIEW_CHANGED);
        assertEquals(View.VISIBLE, barra.getVisibility());

        // Botão Menu abre o menu lateral; itens do menu abrem as telas.
        main.findViewById(R.id.bar_acesso_openDrawer).performClick();
        assertTrue(animar(main).isDrawerOpen(GravityCompat.START));
        // Calling onNavigationItemSelected directly skips the click path. Each item's intent is
        // then consumed by proxima in the same order.
        main.onNavigationItemSelected(menu(main).findItem(R.id.nav_configuracoes));
        assertEquals(Configuracoes.class.getName(), proxima(main));
        main.onNavigationItemSelected(menu(main).findItem(R.id.nav_download));
        assertEquals(DownloadView.class.getName(), proxima(main));
        // The drawer is animated again so its closing finishes before the check. nav_mobile stays
        // checked, so items that open other activities do not move the checked entry.
        assertFalse(animar(main).isDrawerOpen(GravityCompat.START));
        assertTrue(menu(main).findItem(R.id.nav_mobile).isChecked());

        // Voltar: a primeira vez avisa, a segunda sai.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void franqueadoTemCommkt() {
        // With franquia true, both the toolbar shortcut and the drawer entry are enabled, the
        // opposite of the disabled case in telaPrincipal.
        Main main = abrir(true, true);
        assertTrue(main.findViewById(R.id.bar_acesso_comlmkt).isEnabled());
        assertTrue(menu(main).findItem(R.id.nav_comlmkt).isEnabled());
    }

    @Test
    public void usuarioInvalidoVaiParaLogin() {
        // An invalid user is redirected to LoginActivity during launch itself, before any
        // interaction.
        Main main = abrir(false, false);
        assertEquals(LoginActivity.class.getName(), proxima(main));
    }
}
