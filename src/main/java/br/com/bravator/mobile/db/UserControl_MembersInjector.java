package br.com.bravator.mobile.db;

import android.content.Context;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Fills mRealm and then mContext, with a fresh provider get() for each injection.
 */
public final class UserControl_MembersInjector implements MembersInjector<UserControl> {
  private final Provider<Realm> mRealmProvider;
  private final Provider<Context> mContextProvider;

  /**
   * The asserts only run with assertions enabled. Otherwise null providers are accepted here and
   * fail at the first injection.
   */
  public UserControl_MembersInjector(Provider<Realm> mRealmProvider, Provider<Context> mContextProvider) {  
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealm = mRealmProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * Only a context setter exists here. mRealm is set only through injectMembers.
   */
  public static void injectMContext(UserControl instance, Provider<Context> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }
}
