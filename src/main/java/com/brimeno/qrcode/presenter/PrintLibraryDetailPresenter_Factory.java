/*
 * Dagger factory for PrintLibraryDetailPresenter. create() returns one shared INSTANCE, while
 * get(), provideInstance() and newPrintLibraryDetailPresenter() each construct a fresh presenter,
 * so injection sites never share a presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PrintLibraryDetailPresenter_Factory implements Factory<PrintLibraryDetailPresenter> {
    private static final PrintLibraryDetailPresenter_Factory INSTANCE = new PrintLibraryDetailPresenter_Factory();

    @Override
    public PrintLibraryDetailPresenter get() {
        return provideInstance();
    }

    public static PrintLibraryDetailPresenter provideInstance() {
        return new PrintLibraryDetailPresenter();
    }

    public static PrintLibraryDetailPresenter_Factory create() {
        return INSTANCE;
    }

    public static PrintLibraryDetailPresenter newPrintLibraryDetailPresenter() {
        return new PrintLibraryDetailPresenter();
    }
}
