/*
 * Dagger MembersInjector for WebViewFragment. It holds a Provider for each of the two injected
 * fields and assigns their get() results on each injectMembers call, which onCreatePrincipal
 * triggers through Injector.
 */
package br.com.bravator.mobile.views;

import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
    private final Provider<SegurancaUsuario> mSegurancaUsuarioProvider;
    private final Provider<UserControl> mUserControlProvider;

    public WebViewFragment_MembersInjector(
            Provider<SegurancaUsuario> mSegurancaUsuarioProvider,
            Provider<UserControl> mUserControlProvider) {
        // These asserts guard only when assertions are enabled.
        assert mSegurancaUsuarioProvider != null;
        this.mSegurancaUsuarioProvider = mSegurancaUsuarioProvider;
        assert mUserControlProvider != null;
        this.mUserControlProvider = mUserControlProvider;
    }

    public static MembersInjector<WebViewFragment> create(
            Provider<SegurancaUsuario> mSegurancaUsuarioProvider,
            Provider<UserControl> mUserControlProvider) {
        return new WebViewFragment_MembersInjector(
                mSegurancaUsuarioProvider, mUserControlProvider);
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        // A null fragment is refused before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mSegurancaUsuario = mSegurancaUsuarioProvider.get();
        instance.mUserControl = mUserControlProvider.get();
    }
}
