/*
 * Wires Main's quick-access bar to its click handlers through ButterKnife. The constructor looks
 * up five views under the source view, gives each a debouncing listener that calls the matching
 * Main method, and keeps the views so unbind can detach them. Building with only the activity uses
 * its window's decor view as the source. The parent binding is built first and released last.
 */
package br.com.bravator.mobile.views;

import android.support.annotation.UiThread;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Main_ViewBinding extends BaseActivity_ViewBinding {
    private Main target;

    private View viewBarAcessoOpenDrawer;
    private View viewBarAcessoMobile;
    private View viewBarAcessoNetwork;
    private View viewBarAcessoCliente;
    private View viewBarAcessoComlmkt;

    @UiThread
    public Main_ViewBinding(Main target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Main_ViewBinding(final Main target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the text passed
        // names the handler in that error.
        view = Utils.findRequiredView(source, R.id.bar_acesso_openDrawer, "method 'onClickBarAcessoAbrirDrawer'");
        viewBarAcessoOpenDrawer = view;
        // DebouncingOnClickListener drops a click that comes before the previous click's debounce
        // has been reset, so quick repeated taps run the handler once.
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

    /**
     * A second unbind finds target null and throws. The target is cleared before the views are
     * detached.
     */
    @Override
    public void unbind() {
        Main target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listeners stops the views from holding anonymous classes that reference the
        // activity, and nulling the fields drops the views as well.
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

        // The parent's bindings are released after this class's own.
        super.unbind();
    }
}
