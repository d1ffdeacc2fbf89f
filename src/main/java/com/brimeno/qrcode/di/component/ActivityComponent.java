/*
 * Dagger component with activity scope. It builds on ApplicationComponent and ActivityModule,
 * exposes the current Activity, and field-injects SplashActivity, DownloadBaseActivity and
 * PrintActivity when each passes itself to the matching inject overload.
 */
package com.brimeno.qrcode.di.component;

import android.app.Activity;

import com.brimeno.qrcode.activity.DownloadBaseActivity;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.SplashActivity;
import com.brimeno.qrcode.di.module.ActivityModule;
import com.brimeno.qrcode.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    void inject(SplashActivity activity);
    void inject(DownloadBaseActivity activity);
    void inject(PrintActivity activity);

}
