/*
 * Implements DBProviderComponent. The Builder supplies a DBModule, initialize wires a Realm
 * provider from that module, and each inject call hands its target to a members injector. The
 * Realm provider is wrapped in DoubleCheck, so every Processo injected through one component
 * instance receives the same Realm.
 */
package br.com.bravator.mobile.di.components;

import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleEntrada;
import br.com.bravator.mobile.db.GCForDB;
import br.com.bravator.mobile.db.GCForDB_Processo_MembersInjector;
import br.com.bravator.mobile.di.modules.DBModule;
import br.com.bravator.mobile.di.modules.DBModule_ProvideRealmFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerDBProviderComponent implements DBProviderComponent {
  private Provider<Realm> provideRealmProvider;

  private MembersInjector<GCForDB.Processo> processoMembersInjector;

  private DaggerDBProviderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static DBProviderComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the factory's first result, so DBModule's Realm provision runs at most
    // once per component instance. This field must be set before the Processo injector is created,
    // because that injector captures the provider reference passed to it.
    this.provideRealmProvider =
        DoubleCheck.provider(DBModule_ProvideRealmFactory.create(builder.dBModule));

    this.processoMembersInjector = GCForDB_Processo_MembersInjector.create(provideRealmProvider);
  }

  @Override
  public void inject(ControleEntrada controleEntrada) {
    // A no-op injector is used for ControleEntrada, so this call leaves the object untouched.
    MembersInjectors.<ControleEntrada>noOp().injectMembers(controleEntrada);
  }

  @Override
  public void inject(GCForDB.Processo processo) {
    processoMembersInjector.injectMembers(processo);
  }

  public static final class Builder {
    private DBModule dBModule;

    private Builder() {}

    public DBProviderComponent build() {
      // Without an explicit module the builder makes a default DBModule, so create() and
      // builder().build() give equivalent components.
      if (dBModule == null) {
        this.dBModule = new DBModule();
      }
      return new DaggerDBProviderComponent(this);
    }

    public Builder dBModule(DBModule dBModule) {
      this.dBModule = Preconditions.checkNotNull(dBModule);
      return this;
    }
  }
}
