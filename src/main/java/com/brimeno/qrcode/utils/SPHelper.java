package com.brimeno.qrcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences flags of the app.
 */
public class SPHelper {
    private static final String NAME = "app_config";
    private static final String KEY_FIRST_OPEN = "first_open_app";

    /**
     * True until setFirstOpenApp(context, false) has been called (the guide has been shown).
     */
    public static boolean isFirstOpenApp(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_OPEN, true);
    }

    public static void setFirstOpenApp(Context context, boolean firstOpen) {
        prefs(context).edit().putBoolean(KEY_FIRST_OPEN, firstOpen).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
