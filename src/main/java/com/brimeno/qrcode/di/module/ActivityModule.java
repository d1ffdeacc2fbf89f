package com.brimeno.qrcode.di.module;

import android.app.Activity;

import com.brimeno.qrcode.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity passed to the constructor, once per ActivityComponent.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return this.activity;
    }
}
