/*
 * Fills the injected fields of a NetworkActivity from four Dagger providers. These cover its own
 * fields and the mDimensoes and mUserControl fields it inherits. Each injectMembers call asks
 * every provider again, so unscoped providers hand over new objects each time.
 */
package br.com.bravator.mobile.views.network;

import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NetworkActivity_MembersInjector implements MembersInjector<NetworkActivity> {
  private final Provider<Dimensoes> mDimensoesProvider;
  private final Provider<UserControl> mUserControlProvider;
  private final Provider<SegurancaUsuario> mSegurancaUsuarioProvider;
  private final Provider<Realm> mRealmProvider;

  /**
   * The asserts only run when assertions are enabled. Otherwise a null provider fails later, at
   * injection.
   */
  public NetworkActivity_MembersInjector(
      Provider<Dimensoes> mDimensoesProvider,
      Provider<UserControl> mUserControlProvider,
      Provider<SegurancaUsuario> mSegurancaUsuarioProvider,
      Provider<Realm> mRealmProvider) {
    assert mDimensoesProvider != null;
    this.mDimensoesProvider = mDimensoesProvider;
    assert mUserControlProvider != null;
    this.mUserControlProvider = mUserControlProvider;
    assert mSegurancaUsuarioProvider != null;
    this.mSegurancaUsuarioProvider = mSegurancaUsuarioProvider;
    assert mRealmProvider != null;
    this.mRealmProvider = mRealmProvider;
  }

  public static MembersInjector<NetworkActivity> create(
      Provider<Dimensoes> mDimensoesProvider,
      Provider<UserControl> mUserControlProvider,
      Provider<SegurancaUsuario> mSegurancaUsuarioProvider,
      Provider<Realm> mRealmProvider) {
    return new NetworkActivity_MembersInjector(
        mDimensoesProvider,
        mUserControlProvider,
        mSegurancaUsuarioProvider,
        mRealmProvider);
  }

  @Override
  public void injectMembers(NetworkActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mDimensoes, and BaseActivity's mUserControl on the next line, belong to superclasses. The
    // cast reaches the BaseActivity field, which NetworkActivity's own mUserControl hides, so both
    // fields get set.
    instance.mDimensoes = mDimensoesProvider.get();
    ((BaseActivity) instance).mUserControl = mUserControlProvider.get();
    // This is a second, separate get call, so the two mUserControl fields share one object only if
    // the provider is scoped.
    instance.mUserControl = mUserControlProvider.get();
    instance.mSegurancaUsuario = mSegurancaUsuarioProvider.get();
    instance.mRealm = mRealmProvider.get();
  }
}
