/*
 * Dagger factory for PrintLibraryPresenter. create() hands out one shared INSTANCE, and get(),
 * provideInstance() and newPrintLibraryPresenter() each build a new presenter, so no two
 * injections share one.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PrintLibraryPresenter_Factory implements Factory<PrintLibraryPresenter> {
    private static final PrintLibraryPresenter_Factory INSTANCE = new PrintLibraryPresenter_Factory();

    @Override
    public PrintLibraryPresenter get() {
        return provideInstance();
    }

    public static PrintLibraryPresenter provideInstance() {
        return new PrintLibraryPresenter();
    }

    public static PrintLibraryPresenter_Factory create() {
        return INSTANCE;
    }

    public static PrintLibraryPresenter newPrintLibraryPresenter() {
        return new PrintLibraryPresenter();
    }
}
