/*
 * Dagger Factory for Dimensoes: each get calls the bound ProviderModule's provideDimensoes, which
 * returns Dimensoes.getInstance(), and throws NullPointerException if that is null. The
 * constructor's module check runs only when assertions are enabled.
 */
package br.com.bravator.mobile.di.modules;

import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideDimensoesFactory implements Factory<Dimensoes> {
  private final ProviderModule module;

  public ProviderModule_ProvideDimensoesFactory(ProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Dimensoes get() {
    return Preconditions.checkNotNull(
        module.provideDimensoes(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dimensoes> create(ProviderModule module) {
    return new ProviderModule_ProvideDimensoesFactory(module);
  }
}
