/*
 * Dagger members injector that sets BaseApp's mRealm from a Realm provider and throws
 * NullPointerException for a null target.
 */
package br.com.bravator.mobile;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
	private final Provider<Realm> mRealmProvider;

	public BaseApp_MembersInjector(Provider<Realm> mRealmProvider) {
		assert mRealmProvider != null;
		this.mRealmProvider = mRealmProvider;
	}

	public static MembersInjector<BaseApp> create(Provider<Realm> mRealmProvider) {
		return new BaseApp_MembersInjector(mRealmProvider);
	}

	@Override
	public void injectMembers(BaseApp instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Each call asks the provider again, so whether it gets a new Realm depends on how the
			// provider is scoped.
			instance.mRealm = mRealmProvider.get();
		}
	}
}
