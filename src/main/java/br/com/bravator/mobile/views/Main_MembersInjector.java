/*
 * Dagger MembersInjector for Main. It holds one Provider per injected field, and on each
 * injectMembers call it asks every provider for a value and assigns it to the activity's fields.
 * create is a factory that takes the same three providers as the constructor.
 */
package br.com.bravator.mobile.views;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Main_MembersInjector implements MembersInjector<Main> {
    private final Provider<Dimensoes> mDimensoesProvider;
    private final Provider<UserControl> mUserControlProvider;
    private final Provider<ControleNotificacoes.ControleNotificacoesService> mControleNotificacoesProvider;

    public Main_MembersInjector(
            Provider<Dimensoes> mDimensoesProvider,
            Provider<UserControl> mUserControlProvider,
            Provider<ControleNotificacoes.ControleNotificacoesService> mControleNotificacoesProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert mDimensoesProvider != null;
        this.mDimensoesProvider = mDimensoesProvider;
        assert mUserControlProvider != null;
        this.mUserControlProvider = mUserControlProvider;
        assert mControleNotificacoesProvider != null;
        this.mControleNotificacoesProvider = mControleNotificacoesProvider;
    }

    public static MembersInjector<Main> create(
            Provider<Dimensoes> mDimensoesProvider,
            Provider<UserControl> mUserControlProvider,
            Provider<ControleNotificacoes.ControleNotificacoesService> mControleNotificacoesProvider) {
        return new Main_MembersInjector(
                mDimensoesProvider, mUserControlProvider, mControleNotificacoesProvider);
    }

    @Override
    public void injectMembers(Main instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Values are taken in this fixed order on each call. mDimensoes and mUserControl are not
        // declared in Main itself, only reached through it.
        instance.mDimensoes = mDimensoesProvider.get();
        instance.mUserControl = mUserControlProvider.get();
        instance.mControleNotificacoes = mControleNotificacoesProvider.get();
    }
}
