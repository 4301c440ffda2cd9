/*
 * Dagger members injector that fills Processo's mRealm field from a Realm provider; this is how
 * Processo.doInBackground gets its database handle.
 */
package br.com.bravator.mobile.db;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class GCForDB_Processo_MembersInjector implements MembersInjector<GCForDB.Processo> {
  private final Provider<Realm> mRealmProvider;

  public GCForDB_Processo_MembersInjector(Provider<Realm> mRealmProvider) {  
    // The assert runs only when assertions are enabled.
    assert mRealmProvider != null;
    this.mRealmProvider = mRealmProvider;
  }

  public static MembersInjector<GCForDB.Processo> create(Provider<Realm> mRealmProvider) {  
      return new GCForDB_Processo_MembersInjector(mRealmProvider);
  }

  @Override
  public void injectMembers(GCForDB.Processo instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so each call may hand over a different Realm
    // instance.
    instance.mRealm = mRealmProvider.get();
  }

  public static void injectMRealm(GCForDB.Processo instance, Provider<Realm> mRealmProvider) {  
    instance.mRealm = mRealmProvider.get();
  }
}
