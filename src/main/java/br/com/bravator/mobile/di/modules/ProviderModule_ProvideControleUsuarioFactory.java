/*
 * Dagger Factory for UserControl: create binds it to one ProviderModule, and each get calls
 * provideControleUsuario, which builds a new UserControl, throwing NullPointerException if the
 * result is null. The module assert runs only when assertions are enabled.
 */
package br.com.bravator.mobile.di.modules;

import br.com.bravator.mobile.db.UserControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideControleUsuarioFactory implements Factory<UserControl> {
  private final ProviderModule module;

  public ProviderModule_ProvideControleUsuarioFactory(ProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserControl get() {
    return Preconditions.checkNotNull(
        module.provideControleUsuario(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserControl> create(ProviderModule module) {
    return new ProviderModule_ProvideControleUsuarioFactory(module);
  }
}
