package com.brimeno.qrcode;

import android.app.Application;

import com.brimeno.qrcode.di.component.ApplicationComponent;
import com.brimeno.qrcode.di.component.DaggerApplicationComponent;
import com.brimeno.qrcode.di.module.ApplicationModule;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.model.User;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Builds the application component and sets up what the app uses process-wide.
 */
public class App extends Application {

    private static ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter());
        // The system property "qrcode.api.base_url" overrides the base url from the resources.
        EasyHttp.setBaseUrl(System.getProperty("qrcode.api.base_url", getString(R.string.api_base_url)));
        User.init(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
