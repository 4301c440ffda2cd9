/*
 * Holds the app's two Dagger components in a process-wide instance. The constructor stores itself
 * as that instance, builds one component from AppModule and ProviderModule, and builds another
 * from DBModule. getInstance returns null until an Injector has been constructed, and a later
 * construction replaces the earlier one.
 */
package br.com.bravator.mobile.di;

import android.app.Application;

import br.com.bravator.mobile.di.components.DBProviderComponent;
import br.com.bravator.mobile.di.components.DaggerDBProviderComponent;
import br.com.bravator.mobile.di.components.DaggerProviderComponent;
import br.com.bravator.mobile.di.components.ProviderComponent;
import br.com.bravator.mobile.di.modules.AppModule;
import br.com.bravator.mobile.di.modules.DBModule;
import br.com.bravator.mobile.di.modules.ProviderModule;

/**
 * Objetos para injeção de dependencias.
 *
 */
public class Injector {

  private static Injector _instance = null;
  private ProviderComponent injectionComponent;
  private DBProviderComponent dbInjectionComponent;

  public Injector(Application app) {

    _instance = this;

    this.injectionComponent = DaggerProviderComponent.builder()
        .appModule(new AppModule(app))
        .providerModule(new ProviderModule())
		.build();

	this.dbInjectionComponent = DaggerDBProviderComponent.builder()
	    .dBModule(new DBModule())
	    .build();
  }

  /**
   * UserControl and GCForDB.Processo call this directly, so an Injector must be constructed before
   * they inject.
   */
  public static Injector getInstance() {
    return _instance;
  }

  public ProviderComponent getInject() {
    return this.injectionComponent;
  }
  /**
   * Separate component for database injection, used by GCForDB.Processo.
   */
  public DBProviderComponent getDBInject() {
	  return this.dbInjectionComponent;
  }
}
