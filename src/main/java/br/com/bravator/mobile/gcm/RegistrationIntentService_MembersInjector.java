/*
 * MembersInjector for RegistrationIntentService that fills its package-private mRealm field from a
 * Realm provider. injectMembers throws NullPointerException for a null instance, while the static
 * injectMRealm assigns without checking. The constructor's null assert takes effect only when
 * assertions are enabled.
 */
package br.com.bravator.mobile.gcm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<Realm> mRealmProvider;

  public RegistrationIntentService_MembersInjector(Provider<Realm> mRealmProvider) {
    assert mRealmProvider != null;
    this.mRealmProvider = mRealmProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<Realm> mRealmProvider) {
    return new RegistrationIntentService_MembersInjector(mRealmProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealm = mRealmProvider.get();
  }

  public static void injectMRealm(RegistrationIntentService instance, Provider<Realm> mRealmProvider) {
    instance.mRealm = mRealmProvider.get();
  }
}
