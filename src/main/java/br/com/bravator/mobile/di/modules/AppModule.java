/*
 * A Dagger module that holds the Application passed to its constructor and supplies that same
 * object both as Application and as Context, each as a @Singleton binding.
 */
package br.com.bravator.mobile.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    public Context providesContext() {
        return mApplication;
    }
}
