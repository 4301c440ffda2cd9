/*
 * The same Realm factory, built on ProviderModule: each get() calls provideRealm() again, and
 * checkNotNull rejects a null result rather than injecting it.
 */
package br.com.bravator.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class ProviderModule_ProvideRealmFactory implements Factory<Realm> {
  private final ProviderModule module;

  public ProviderModule_ProvideRealmFactory(ProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(ProviderModule module) {
    return new ProviderModule_ProvideRealmFactory(module);
  }
}
