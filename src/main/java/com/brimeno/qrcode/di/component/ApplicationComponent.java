/*
 * Root Dagger component with singleton scope, built from ApplicationModule, that exposes the App
 * instance to components declaring it as a dependency.
 */
package com.brimeno.qrcode.di.component;

import com.brimeno.qrcode.App;
import com.brimeno.qrcode.di.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    App getContext();  // 提供 App 的Context
}
