/*
 * Supplies the App instance to the application-level graph.
 */
package com.brimeno.qrcode.di.module;

import com.brimeno.qrcode.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final App application;

    public ApplicationModule(App application) {
        this.application = application;
    }

    /**
     * Singleton scope hands out the same App held since construction.
     */
    @Provides
    @Singleton
    App provideApplicationContext() {
        return this.application;
    }
}
