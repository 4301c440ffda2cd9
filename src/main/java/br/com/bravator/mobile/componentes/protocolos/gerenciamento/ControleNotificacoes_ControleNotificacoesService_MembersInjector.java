package br.com.bravator.mobile.componentes.protocolos.gerenciamento;

import android.app.Application;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes.ControleNotificacoesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControleNotificacoes_ControleNotificacoesService_MembersInjector
    implements MembersInjector<ControleNotificacoesService> {
  private final Provider<Application> mAppProvider;

  public ControleNotificacoes_ControleNotificacoesService_MembersInjector(
      Provider<Application> mAppProvider) {
    assert mAppProvider != null;
    this.mAppProvider = mAppProvider;
  }

  public static MembersInjector<ControleNotificacoesService> create(
      Provider<Application> mAppProvider) {
    return new ControleNotificacoes_ControleNotificacoesService_MembersInjector(mAppProvider);
  }

  @Override
  public void injectMembers(ControleNotificacoesService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApp = mAppProvider.get();
  }

  public static void injectMApp(
      ControleNotificacoesService instance, Provider<Application> mAppProvider) {
    instance.mApp = mAppProvider.get();
  }
}
