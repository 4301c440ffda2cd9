/*
 * Sets the UserControl and Realm fields of a ValidaLogin from their providers. injectMembers sets
 * both at once, and the static helpers set one field each. Each call asks the provider again, so
 * whether instances are shared depends on the providers themselves.
 */
package br.com.bravator.mobile.seguranca;

import br.com.bravator.mobile.db.UserControl;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class ValidaLogin_MembersInjector implements MembersInjector<ValidaLogin> {
  private final Provider<UserControl> userControlProvider;

  private final Provider<Realm> realmProvider;

  public ValidaLogin_MembersInjector(
      Provider<UserControl> userControlProvider, Provider<Realm> realmProvider) {
    // These null checks run only when assertions are enabled.
    assert userControlProvider != null;
    this.userControlProvider = userControlProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<ValidaLogin> create(
      Provider<UserControl> userControlProvider, Provider<Realm> realmProvider) {
    return new ValidaLogin_MembersInjector(userControlProvider, realmProvider);
  }

  @Override
  public void injectMembers(ValidaLogin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userControl = userControlProvider.get();
    instance.realm = realmProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check the instance, so a null one throws when
   * its field is assigned.
   */
  public static void injectUserControl(
      ValidaLogin instance, Provider<UserControl> userControlProvider) {
    instance.userControl = userControlProvider.get();
  }

  public static void injectRealm(ValidaLogin instance, Provider<Realm> realmProvider) {
    instance.realm = realmProvider.get();
  }
}
