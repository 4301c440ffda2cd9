/*
 * Dagger module providing the default Realm instance, kept once per ActivityScope component.
 */
package br.com.bravator.mobile.di.modules;

import br.com.bravator.mobile.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class DBModule {
    @ActivityScope
    @Provides
    public Realm provideRealm() {
        return Realm.getDefaultInstance();
    }
}
