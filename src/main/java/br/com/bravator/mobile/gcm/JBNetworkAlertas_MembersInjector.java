package br.com.bravator.mobile.gcm;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets JBNetworkAlertas.mApp from its provider.
 */
public final class JBNetworkAlertas_MembersInjector implements MembersInjector<JBNetworkAlertas> {
  private final Provider<Application> mAppProvider;

  public JBNetworkAlertas_MembersInjector(Provider<Application> mAppProvider) {
    // Only checked when assertions are enabled.
    assert mAppProvider != null;
    this.mAppProvider = mAppProvider;
  }

  public static MembersInjector<JBNetworkAlertas> create(Provider<Application> mAppProvider) {
    return new JBNetworkAlertas_MembersInjector(mAppProvider);
  }

  @Override
  public void injectMembers(JBNetworkAlertas instance) {
    // A null instance fails right away, so the failure is not deferred to a later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApp = mAppProvider.get();
  }

  /**
   * Sets the field directly with no null check on instance.
   */
  public static void injectMApp(JBNetworkAlertas instance, Provider<Application> mAppProvider) {
    instance.mApp = mAppProvider.get();
  }
}
