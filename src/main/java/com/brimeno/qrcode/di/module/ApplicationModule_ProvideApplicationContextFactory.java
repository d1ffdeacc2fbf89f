/*
 * Provider for the App binding. get() goes through provideInstance and
 * proxyProvideApplicationContext to the module method, and create() wraps a module for the
 * component.
 */
package com.brimeno.qrcode.di.module;

import com.brimeno.qrcode.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<App> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideInstance(module);
  }

  public static App provideInstance(ApplicationModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static App proxyProvideApplicationContext(ApplicationModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, because
    // the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
