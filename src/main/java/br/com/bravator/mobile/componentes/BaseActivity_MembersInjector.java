/*
 * Dagger member injector for BaseActivity: on each injectMembers call it fetches one Dimensoes and
 * one UserControl from the providers and assigns them to the public fields. The null checks in the
 * constructor run only when JVM assertions are enabled.
 */
package br.com.bravator.mobile.componentes;

import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Dimensoes> mDimensoesProvider;

  private final Provider<UserControl> mUserControlProvider;

  public BaseActivity_MembersInjector(Provider<Dimensoes> mDimensoesProvider, Provider<UserControl> mUserControlProvider) {  
    assert mDimensoesProvider != null;
    this.mDimensoesProvider = mDimensoesProvider;
    assert mUserControlProvider != null;
    this.mUserControlProvider = mUserControlProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Dimensoes> mDimensoesProvider, Provider<UserControl> mUserControlProvider) {  
      return new BaseActivity_MembersInjector(mDimensoesProvider, mUserControlProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // A null target fails with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.mDimensoes = mDimensoesProvider.get();

    instance.mUserControl = mUserControlProvider.get();

  }

}
