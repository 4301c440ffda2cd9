/*
 * Dagger MembersInjector for WebNavigator. It keeps a Provider for each of the three injected
 * fields, and on each injectMembers call it fills the activity's fields with the providers' get()
 * results. WebNavigator.onCreate triggers it through Injector after super.onCreate.
 */
package br.com.bravator.mobile.views;

import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebNavigator_MembersInjector implements MembersInjector<WebNavigator> {
    private final Provider<Dimensoes> mDimensoesProvider;
    private final Provider<UserControl> mUserControlProvider;
    private final Provider<SegurancaUsuario> segurancaUsuarioProvider;

    public WebNavigator_MembersInjector(
            Provider<Dimensoes> mDimensoesProvider,
            Provider<UserControl> mUserControlProvider,
            Provider<SegurancaUsuario> segurancaUsuarioProvider) {
        // These asserts are checked only when assertions are enabled; otherwise a null provider
        // would fail only at injection.
        assert mDimensoesProvider != null;
        this.mDimensoesProvider = mDimensoesProvider;
        assert mUserControlProvider != null;
        this.mUserControlProvider = mUserControlProvider;
        assert segurancaUsuarioProvider != null;
        this.segurancaUsuarioProvider = segurancaUsuarioProvider;
    }

    public static MembersInjector<WebNavigator> create(
            Provider<Dimensoes> mDimensoesProvider,
            Provider<UserControl> mUserControlProvider,
            Provider<SegurancaUsuario> segurancaUsuarioProvider) {
        return new WebNavigator_MembersInjector(
                mDimensoesProvider, mUserControlProvider, segurancaUsuarioProvider);
    }

    @Override
    public void injectMembers(WebNavigator instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mDimensoes and mUserControl are not declared in WebNavigator itself, while
        // segurancaUsuario is its own public field.
        instance.mDimensoes = mDimensoesProvider.get();
        instance.mUserControl = mUserControlProvider.get();
        instance.segurancaUsuario = segurancaUsuarioProvider.get();
    }
}
