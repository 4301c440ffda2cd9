/*
 * Base screen that sets up the navigation drawer, gets its injected dependencies and registers the
 * shared web fragment and the protocols fragment. It then turns each drawer choice into a fragment
 * swap, a URL change in the web fragment, or a launch of another activity. The superclass onCreate
 * runs setup() first. This onCreate then builds the drawer, injects fields and starts the
 * dimensions helper before calling the two-argument onCreate that subclasses implement.
 * mLastCheckedDrawer holds the last checkable drawer item, so that choices which open other
 * screens, and results coming back from them, can restore the highlight. The back key closes the
 * drawer, walks web history, or asks for a second press to exit.
 */
package br.com.bravator.mobile.componentes;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.bravator.mobile.BuildConfig;
import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.fragment.fragmentback_listener.BackListenerHelper;
import br.com.bravator.mobile.componentes.web.WebViewAvancado;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.logs.Analytics;
import br.com.bravator.mobile.utils.UtilsAndroid;
import br.com.bravator.mobile.utils.UtilsBotoes;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.utils.singleton.Dimensoes;
import br.com.bravator.mobile.views.VerificaPermissoes;
import br.com.bravator.mobile.views.WebViewFragment;
import br.com.bravator.mobile.views.configuracoes.Configuracoes;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;
import br.com.bravator.mobile.views.downloads.DownloadView;
import br.com.bravator.mobile.views.protocolos.ProtocolosFragment;

import butterknife.BindView;

import javax.inject.Inject;

public abstract class BaseActivity extends BaseAppCompatActivityWFragment
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code for LoginActivity.startForResult, which is used only below Jelly Bean.
     */
    public static final int LOGIN_REQUEST = 16;
    /**
     * Registry key of the single WebViewFragment that the client, commercial and network drawer
     * items share.
     */
    private static final int   WEB_FRAGMENT              = 165;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    protected final static long DOUBLE_PRESS_INTERVAL = 2520;
    @BindView(R.id.toolbar)
    protected             Toolbar          mToolbar;
    @Inject
    public                Dimensoes        mDimensoes;
    @Inject
    public UserControl mUserControl;
    /**
     * Id of the last checkable drawer item other than login, restored whenever a non-checkable
     * item or login is chosen.
     */
    protected int     mLastCheckedDrawer;
    protected long lastPressTime;
    protected NavigationView navigationView;
    protected DrawerLayout   drawer;
    /**
     * Maps a drawer item id to the id of its quick-access radio button in the toolbar.
     */
    protected SparseIntArray menus = new SparseIntArray();

    protected abstract void onCreate(final Bundle savedInstanceState, final Boolean teste);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_drawer);
        Injector.getInstance().getInject().inject(this);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, null,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The first menu item starts checked until the user picks another one.
        navigationView.getMenu().getItem(0).setChecked(true);
        mFrameLayout = findViewById(R.id.content_frame);
        mDimensoes.inicializar(this);
        // By this point the drawer, navigationView, mFrameLayout and the injected fields are all
        // set, so subclass code can use them.
        onCreate(savedInstanceState, false);
    }

    @Override
    protected void setup() {
        registerFragment(WEB_FRAGMENT, new WebViewFragment());
        registerFragment(R.id.nav_mobile, new ProtocolosFragment());
        //registrar os botões.
        menus.put(R.id.nav_clientes, R.id.bar_acesso_cliente);
        menus.put(R.id.nav_comlmkt, R.id.bar_acesso_comlmkt);
        menus.put(R.id.nav_mobile, R.id.bar_acesso_mobile);
        menus.put(R.id.nav_network, R.id.bar_acesso_network);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on, so older devices keep the theme
            // color.
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));
        }
        // Runs on every resume, so the franchise check follows the current user each time the
        // screen returns.
        controlaCOMMKT();
        TextView tvVersao = navigationView.getHeaderView(0).findViewById(R.id.version);
        tvVersao.setText(getResources().getString(R.string.version).concat(BuildConfig.VERSION_NAME));
    }

    @Override
    public void onBackPressed() {
        try {
            // When the back handling reports Exit, this method does nothing more.
            if (!BackListenerHelper.Retorno.Exit.equals(onBackPressedWithResult())) {
                if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                else if (mFragment != null && verificaEhWebView()) {
                    if (getFragmentAtivo() != null) {
                        if (((BaseFragmentWebView) getFragmentAtivo()).canGoBack()) {
                            ((BaseFragmentWebView) getFragmentAtivo()).goBack();
                        }
                        else {
                            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_mobile));
                        }
                    }
                }
                else {
                    // Example: the first press at t=10000 with lastPressTime 0 gives a gap of
                    // 10000 > 2520, so only the snackbar shows. A second press at t=11500 gives
                    // 1500 ≤ 2520 and exits. Every press updates lastPressTime.
                    long pressTime = System.currentTimeMillis();
                    if (pressTime - lastPressTime <= DOUBLE_PRESS_INTERVAL) {
                        UtilsAndroid.menu_actExit(this);
                    }
                    else {
                        Snackbar.make(findViewById(R.id.content_frame), "Pressione mais uma vez para sair", Snackbar.LENGTH_LONG).show();
                    }
                    lastPressTime = pressTime;
                }
            }
        } catch (NullPointerException e) {
            Analytics.trackException(e.toString(), true);
            Intent intent = new Intent(this, VerificaPermissoes.class);
            startActivity(intent);
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        trocaFragment(id);
        if (item.isCheckable()) item.setChecked(true);
        // Non-checkable items and login open something else, so the highlight goes back to the
        // remembered item instead of moving.
        if (!item.isCheckable() || item.getItemId() == R.id.nav_login) {
            navigationView.setCheckedItem(mLastCheckedDrawer);
        }
        else {
            mLastCheckedDrawer = id;
        }
        drawer.closeDrawer(GravityCompat.START);
        // Keeps the toolbar's quick-access radio buttons in step with the drawer choice.
        controlaBotoesAcessoRapido(item);
        return true;
    }

    @Override
    protected void onFragmentChange(Fragment fragment) {
        if (navigationView != null) {
            // The reload item is shown only while the current fragment is a web listener.
            navigationView.getMenu().findItem(R.id.nav_recarregar).setVisible(verificaEhWebView());
        }
    }

    private void trocaFragment(Integer id) {
        // Reload acts on the active web view. The id still falls through to trocaFragmento below.
        if (id == R.id.nav_recarregar && verificaEhWebView()) {
            ((BaseFragmentWebView) getFragmentAtivo()).webView.tryReload();
        }
        // These three items all use the one registered WebViewFragment and differ only in the URL
        // handed to withUrl.
        if (id == R.id.nav_clientes || id == R.id.nav_network || id == R.id.nav_comlmkt) {
            FragmentStatus resultado = trocaFragmento(WEB_FRAGMENT);
            if (getFragmentAtivo() instanceof WebViewFragment) {
                if (R.id.nav_comlmkt == id) {
                    ((WebViewFragment) getFragmentAtivo()).withUrl("/vendas/home");
                }
                if (R.id.nav_network == id) {
                    ((WebViewFragment) getFragmentAtivo()).withUrl(Constantes.NETWORKCONTEXTOINICIAL);
                }
                if (R.id.nav_clientes == id) {
                    ((WebViewFragment) getFragmentAtivo()).withUrl("/clientes/home");
                }
                // When the swap found the fragment already shown, no transaction ran, so troca()
                // is called on it directly.
                if (FragmentStatus.ALREADY_ACTIVE.equals(resultado)) {
                    ((WebViewFragment) getFragmentAtivo()).troca();
                }
            }
        }
        else {
            // Ids absent from the registry come back as FAIL and leave the current fragment in
            // place.
            trocaFragmento(id);
        }
        if (id == R.id.nav_configuracoes) {
            Intent i = new Intent(getBaseContext(), Configuracoes.class);
            startActivity(i);
        }
        else if (id == R.id.nav_download) {
            Intent i = new Intent(getBaseContext(), DownloadView.class);
            startActivity(i);
        }
        else if (id == R.id.nav_login && !(this instanceof LoginActivity)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Constantes.campos.LOGINCALL, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                LoginActivity.start(getBaseContext(), bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            else {
                LoginActivity.startForResult(this, bundle, LOGIN_REQUEST);
            }
        }
    }

    protected void controlaBotoesAcessoRapido(MenuItem item) {
        if (mToolbar != null && item != null) {
            // indexOfKey gives a negative value for unmapped items, so only the four registered
            // drawer ids check a button.
            if (menus.indexOfKey(item.getItemId()) > -1) {
                ((RadioButton) findViewById(menus.get(item.getItemId()))).setChecked(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the remembered drawer item under FRAGMENT_F_CONTROLE.
        outState.putInt(Constantes.campos.FRAGMENT_F_CONTROLE, mLastCheckedDrawer);
        super.onSaveInstanceState(outState);
    }

    protected void ajustarBotoes() {
        // Passes the toolbar and the five quick-access button ids to the shared helper.
        UtilsBotoes.ajustarBotoesBarraAcessoRapido(
                mToolbar, this,
                R.id.bar_acesso_comlmkt,
                R.id.bar_acesso_mobile,
                R.id.bar_acesso_network,
                R.id.bar_acesso_cliente,
                R.id.bar_acesso_openDrawer);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Observers are notified twice, once without data and once with the new Configuration, and
        // only then are the dimensions refreshed.
        EventTypeObserved.getInstance().notifyAll(ObserverType.CONFIG_CHANGED);
        EventTypeObservedData.getInstance().notifyAll(ObserverType.CONFIG_CHANGED, newConfig);
        mDimensoes.refresh();
    }

    protected void controlaCOMMKT() {
        // The same getEhFranquia flag drives both the toolbar button and the drawer item, so the
        // two entry points to comlmkt stay consistent.
        UtilsBotoes.desabilitarBotao(mToolbar, mUserControl.getUsuario().getEhFranquia(), R.id.bar_acesso_comlmkt);
        UtilsBotoes.desabilitarBotaoMenu(navigationView.getMenu(), mUserControl.getUsuario().getEhFranquia(), R.id.nav_comlmkt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result except the file chooser's restores the remembered drawer selection before
        // the fragment receives the result.
        if (requestCode != WebViewAvancado.REQUEST_ARQUIVOS) {
            navigationView.setCheckedItem(mLastCheckedDrawer);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
