/*
 * A Dagger factory for Realm: get() delegates to DBModule.provideRealm() on every call and throws
 * a NullPointerException with the shown message when that method returns null.
 */
package br.com.bravator.mobile.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class DBModule_ProvideRealmFactory implements Factory<Realm> {
  private final DBModule module;

  public DBModule_ProvideRealmFactory(DBModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(DBModule module) {
    return new DBModule_ProvideRealmFactory(module);
  }
}
