/*
 * Dagger member injector for BaseActivityWebView: on each injectMembers call it takes one value
 * from each provider and writes it into the inherited mDimensoes and mUserControl fields. The
 * constructor asserts are checked only when the JVM runs with assertions enabled.
 */
package br.com.bravator.mobile.componentes;

import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityWebView_MembersInjector implements MembersInjector<BaseActivityWebView> {
  private final Provider<Dimensoes> mDimensoesProvider;

  private final Provider<UserControl> mUserControlProvider;

  public BaseActivityWebView_MembersInjector(Provider<Dimensoes> mDimensoesProvider, Provider<UserControl> mUserControlProvider) {  
    assert mDimensoesProvider != null;
    this.mDimensoesProvider = mDimensoesProvider;
    assert mUserControlProvider != null;
    this.mUserControlProvider = mUserControlProvider;
  }

  public static MembersInjector<BaseActivityWebView> create(Provider<Dimensoes> mDimensoesProvider, Provider<UserControl> mUserControlProvider) {  
      return new BaseActivityWebView_MembersInjector(mDimensoesProvider, mUserControlProvider);
  }

  @Override
  public void injectMembers(BaseActivityWebView instance) {  
    // A null target raises NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.mDimensoes = mDimensoesProvider.get();

    instance.mUserControl = mUserControlProvider.get();

  }

}
