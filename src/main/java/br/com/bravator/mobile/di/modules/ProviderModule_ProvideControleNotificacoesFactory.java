/*
 * Dagger Factory for ControleNotificacoesService: create binds it to one ProviderModule, and each
 * get calls provideControleNotificacoes, throwing NullPointerException with a fixed message if
 * that returns null. The module method builds a new service and nothing is cached here, so each
 * get returns a fresh instance.
 */
package br.com.bravator.mobile.di.modules;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideControleNotificacoesFactory
    implements Factory<ControleNotificacoes.ControleNotificacoesService> {
  private final ProviderModule module;

  public ProviderModule_ProvideControleNotificacoesFactory(ProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ControleNotificacoes.ControleNotificacoesService get() {
    return Preconditions.checkNotNull(
        module.provideControleNotificacoes(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ControleNotificacoes.ControleNotificacoesService> create(
      ProviderModule module) {
    return new ProviderModule_ProvideControleNotificacoesFactory(module);
  }
}
