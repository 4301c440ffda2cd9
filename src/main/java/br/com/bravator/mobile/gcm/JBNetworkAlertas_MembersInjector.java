/*
 * MembersInjector for JBNetworkAlertas that sets its package-private mApp field from an
 * Application provider. injectMembers rejects a null instance with NullPointerException, while the
 * static injectMApp does the same assignment without that check. The constructor's assert is
 * checked only when assertions are enabled.
 */
package br.com.bravator.mobile.gcm;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JBNetworkAlertas_MembersInjector implements MembersInjector<JBNetworkAlertas> {
  private final Provider<Application> mAppProvider;

  public JBNetworkAlertas_MembersInjector(Provider<Application> mAppProvider) {
    assert mAppProvider != null;
    this.mAppProvider = mAppProvider;
  }

  public static MembersInjector<JBNetworkAlertas> create(Provider<Application> mAppProvider) {
    return new JBNetworkAlertas_MembersInjector(mAppProvider);
  }

  @Override
  public void injectMembers(JBNetworkAlertas instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApp = mAppProvider.get();
  }

  public static void injectMApp(JBNetworkAlertas instance, Provider<Application> mAppProvider) {
    instance.mApp = mAppProvider.get();
  }
}
