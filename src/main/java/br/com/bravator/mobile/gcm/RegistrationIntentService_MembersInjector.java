package br.com.bravator.mobile.gcm;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Sets RegistrationIntentService.mRealm from its provider.
 */
public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<Realm> mRealmProvider;

  public RegistrationIntentService_MembersInjector(Provider<Realm> mRealmProvider) {
    // Only checked when assertions are enabled; a null provider otherwise fails on first
    // injection.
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
    // onHandleIntent closes this Realm, so each run depends on the provider handing out a usable
    // instance.
    instance.mRealm = mRealmProvider.get();
  }

  /**
   * Sets the field directly with no null check on instance.
   */
  public static void injectMRealm(RegistrationIntentService instance, Provider<Realm> mRealmProvider) {
    instance.mRealm = mRealmProvider.get();
  }
}
