/*
 * Subclass of Glide's RequestBuilder whose package-private constructor hands every argument
 * straight to the superclass. placeholder is overridden only so that it returns GlideRequest,
 * which lets chained calls keep this type.
 */
package com.brimeno.qrcode.module;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request type handed out by GlideRequests. Overrides narrow the return type, so chains keep it.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Narrows the superclass result so the next call in a chain still sees GlideRequest.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }
}
