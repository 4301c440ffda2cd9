/*
 * Fills the UserControl field of a SegurancaUsuario from a provider. It fetches a new value from
 * that provider on every injectMembers call and rejects a null target with a NullPointerException.
 */
package br.com.bravator.mobile.seguranca;

import br.com.bravator.mobile.db.UserControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegurancaUsuario_MembersInjector implements MembersInjector<SegurancaUsuario> {
  private final Provider<UserControl> mUserControlProvider;

  public SegurancaUsuario_MembersInjector(Provider<UserControl> mUserControlProvider) {
    // This null check only runs when Java assertions are enabled.
    assert mUserControlProvider != null;
    this.mUserControlProvider = mUserControlProvider;
  }

  public static MembersInjector<SegurancaUsuario> create(Provider<UserControl> mUserControlProvider) {
    return new SegurancaUsuario_MembersInjector(mUserControlProvider);
  }

  @Override
  public void injectMembers(SegurancaUsuario instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any value the field already held.
    instance.mUserControl = mUserControlProvider.get();
  }
}
