/*
 * Declares a Dagger component, scoped per activity and built from DBModule, that fills the
 * injected members of GCForDB.Processo and ControleEntrada objects.
 */
package br.com.bravator.mobile.di.components;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleEntrada;
import br.com.bravator.mobile.db.GCForDB;
import br.com.bravator.mobile.di.ActivityScope;
import br.com.bravator.mobile.di.modules.DBModule;

import dagger.Component;

@ActivityScope
@Component(modules = DBModule.class)
public interface DBProviderComponent {

    void inject(GCForDB.Processo processo);
    void inject(ControleEntrada controleEntrada);

}
