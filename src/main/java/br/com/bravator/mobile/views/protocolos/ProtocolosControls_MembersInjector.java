/*
 * Sets the controleNotificacoes field of a ProtocolosControls from its Dagger provider. Each
 * injectMembers call asks the provider again, so an unscoped provider hands a new service to each
 * instance.
 */
package br.com.bravator.mobile.views.protocolos;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolosControls_MembersInjector implements MembersInjector<ProtocolosControls> {
  private final Provider<ControleNotificacoes.ControleNotificacoesService> controleNotificacoesProvider;

  public ProtocolosControls_MembersInjector(
      Provider<ControleNotificacoes.ControleNotificacoesService> controleNotificacoesProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at injection time.
    assert controleNotificacoesProvider != null;
    this.controleNotificacoesProvider = controleNotificacoesProvider;
  }

  public static MembersInjector<ProtocolosControls> create(
      Provider<ControleNotificacoes.ControleNotificacoesService> controleNotificacoesProvider) {
    return new ProtocolosControls_MembersInjector(controleNotificacoesProvider);
  }

  @Override
  public void injectMembers(ProtocolosControls instance) {
    // A null target is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controleNotificacoes = controleNotificacoesProvider.get();
  }
}
