package br.com.bravator.mobile.views;

import android.support.annotation.UiThread;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the five quick-access buttons to Main's click handlers, and unbind undoes it.
 */
public class Main_ViewBinding extends BaseActivity_ViewBinding {
    private Main target;

    private View viewBarAcessoOpenDrawer;
    private View viewBarAcessoMobile;
    private View viewBarAcessoNetwork;
    private View viewBarAcessoCliente;
    private View viewBarAcessoComlmkt;

    @UiThread
    public Main_ViewBinding(Main target) {
        // Binds against the window's decor view, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Main_ViewBinding(final Main target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The text names the handler
        // in that error.
        view = Utils.findRequiredView(source, R.id.bar_acesso_openDrawer, "method 'onClickBarAcessoAbrirDrawer'");
        viewBarAcessoOpenDrawer = view;
        // The debouncing listener drops extra clicks that arrive before the next frame, so a
        // double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBarAcessoAbrirDrawer(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_acesso_mobile, "method 'onClickBarAcessoMobile'");
        viewBarAcessoMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBarAcessoMobile(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_acesso_network, "method 'onClickBarAcessoNetwork'");
        viewBarAcessoNetwork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBarAcessoNetwork(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_acesso_cliente, "method 'onClickBarAcessoRapidoClientes'");
        viewBarAcessoCliente = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBarAcessoRapidoClientes(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_acesso_comlmkt, "method 'onClickBarAcessoRapidoComlmkt'");
        viewBarAcessoComlmkt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBarAcessoRapidoComlmkt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Main target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails on the check above.
        this.target = null;

        // Removing the listeners stops these views from keeping the activity reachable through
        // target.
        viewBarAcessoOpenDrawer.setOnClickListener(null);
        viewBarAcessoOpenDrawer = null;
        viewBarAcessoMobile.setOnClickListener(null);
        viewBarAcessoMobile = null;
        viewBarAcessoNetwork.setOnClickListener(null);
        viewBarAcessoNetwork = null;
        viewBarAcessoCliente.setOnClickListener(null);
        viewBarAcessoCliente = null;
        viewBarAcessoComlmkt.setOnClickListener(null);
        viewBarAcessoComlmkt = null;

        // Base bindings are released last, after this class's own views.
        super.unbind();
    }
}
