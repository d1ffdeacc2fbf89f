package com.brimeno.qrcode.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.brimeno.qrcode.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that hosts the fragment passed to the constructor, once per
 * FragmentComponent.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        return this.fragment.getActivity();
    }
}
