/*
 * Dagger module supplying shared objects. The Realm binding has no scope, so every injection calls
 * Realm.getDefaultInstance again. The four @Singleton bindings are created at most once per
 * component: three through no-argument constructors, and Dimensoes through its getInstance
 * accessor.
 */
package br.com.bravator.mobile.di.modules;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@Module
public class ProviderModule {

    /** DB **/
    @Provides
    public Realm provideRealm(){
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    public ControleNotificacoes.ControleNotificacoesService provideControleNotificacoes() {
        return new ControleNotificacoes.ControleNotificacoesService();
    }

    @Provides
    @Singleton
    public Dimensoes provideDimensoes() {
        return Dimensoes.getInstance();
    }


    @Provides
    @Singleton
    public UserControl provideControleUsuario() {
        return new UserControl();
    }


    @Provides
    @Singleton
    public SegurancaUsuario provideSegurancaUsuario() {
        return new SegurancaUsuario();
    }

}
