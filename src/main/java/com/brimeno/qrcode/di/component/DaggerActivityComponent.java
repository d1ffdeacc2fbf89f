/*
 * Dagger-built implementation of ActivityComponent. build checks that both inputs are set,
 * initialize wraps the module's activity factory in a caching provider, and each inject overload
 * sets mPresenter on its activity through MVPBaseActivity_MembersInjector. getActivity and the
 * inject calls can be used in any order once the component is built.
 */
package com.brimeno.qrcode.di.component;

import android.app.Activity;

import com.brimeno.qrcode.activity.DownloadBaseActivity;
import com.brimeno.qrcode.activity.MVPBaseActivity_MembersInjector;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.SplashActivity;
import com.brimeno.qrcode.di.module.ActivityModule;
import com.brimeno.qrcode.di.module.ActivityModule_ProvideActivityFactory;
import com.brimeno.qrcode.presenter.AutoLoginPresenter;
import com.brimeno.qrcode.presenter.DownloadPresenter;
import com.brimeno.qrcode.presenter.PrintPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component. It hands out the activity and gives each listed activity a new
 * presenter. The constructor is private, so instances come only from builder().
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped by DoubleCheck, so one component yields the same Activity on every request.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerActivityComponent(Builder builder) {
    // All providers are created here, once, before any getActivity or inject call can run.
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck calls the factory only on the first get and returns that same Activity
    // afterwards, so the module's provideActivity runs at most once per component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SplashActivity activity) {
    // The helper returns the instance for chaining, and the return value is not needed here.
    injectSplashActivity(activity);
  }

  @Override
  public void inject(DownloadBaseActivity activity) {
    injectDownloadBaseActivity(activity);
  }

  @Override
  public void inject(PrintActivity activity) {
    injectPrintActivity(activity);
  }

  /**
   * Presenters are not scoped. Every inject call builds a new one.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The presenter is created with its no-argument constructor rather than through a provider, so
    // injecting the same activity twice replaces its presenter with a new one.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, new AutoLoginPresenter());
    return instance;
  }

  private DownloadBaseActivity injectDownloadBaseActivity(DownloadBaseActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, new DownloadPresenter());
    return instance;
  }

  private PrintActivity injectPrintActivity(PrintActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, new PrintPresenter());
    return instance;
  }

  /**
   * Both activityModule and applicationComponent must be set before build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    public ActivityComponent build() {
      // The checks run in this order, so if both inputs are missing the message names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException right away, so a null is rejected when it is set,
      // not later at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
