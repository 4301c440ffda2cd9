/*
 * MembersInjector for ConfiguracoesGCM. It holds a UserControl provider and, in injectMembers,
 * writes the provider's result into the instance's public userControl field. A null instance
 * throws NullPointerException. The constructor's null assert is checked only when assertions are
 * enabled.
 */
package br.com.bravator.mobile.gcm;

import br.com.bravator.mobile.db.UserControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfiguracoesGCM_MembersInjector implements MembersInjector<ConfiguracoesGCM> {
  private final Provider<UserControl> userControlProvider;

  public ConfiguracoesGCM_MembersInjector(Provider<UserControl> userControlProvider) {
    assert userControlProvider != null;
    this.userControlProvider = userControlProvider;
  }

  public static MembersInjector<ConfiguracoesGCM> create(
      Provider<UserControl> userControlProvider) {
    return new ConfiguracoesGCM_MembersInjector(userControlProvider);
  }

  @Override
  public void injectMembers(ConfiguracoesGCM instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userControl = userControlProvider.get();
  }
}
