/*
 * Dagger members injector that sets UserControl's mRealm and mContext from their providers each
 * time UserControl.inject runs, replacing whatever the fields held.
 */
package br.com.bravator.mobile.db;

import android.content.Context;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class UserControl_MembersInjector implements MembersInjector<UserControl> {
  private final Provider<Realm> mRealmProvider;
  private final Provider<Context> mContextProvider;

  public UserControl_MembersInjector(Provider<Realm> mRealmProvider, Provider<Context> mContextProvider) {  
    // These asserts check the providers only when assertions are enabled.
    assert mRealmProvider != null;
    this.mRealmProvider = mRealmProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<UserControl> create(Provider<Realm> mRealmProvider, Provider<Context> mContextProvider) {  
      return new UserControl_MembersInjector(mRealmProvider, mContextProvider);
  }

  @Override
  public void injectMembers(UserControl instance) {  
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealm = mRealmProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * Sets only mContext and leaves mRealm as it is.
   */
  public static void injectMContext(UserControl instance, Provider<Context> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }
}
