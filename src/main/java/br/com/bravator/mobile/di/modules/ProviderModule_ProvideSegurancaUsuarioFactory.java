/*
 * Dagger Factory for SegurancaUsuario: create binds it to a ProviderModule, and each get calls
 * provideSegurancaUsuario, receiving a newly constructed instance, and fails with
 * NullPointerException on a null result. Nothing is cached in this factory.
 */
package br.com.bravator.mobile.di.modules;

import br.com.bravator.mobile.seguranca.SegurancaUsuario;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideSegurancaUsuarioFactory
    implements Factory<SegurancaUsuario> {
  private final ProviderModule module;

  public ProviderModule_ProvideSegurancaUsuarioFactory(ProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SegurancaUsuario get() {
    return Preconditions.checkNotNull(
        module.provideSegurancaUsuario(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SegurancaUsuario> create(ProviderModule module) {
    return new ProviderModule_ProvideSegurancaUsuarioFactory(module);
  }
}
