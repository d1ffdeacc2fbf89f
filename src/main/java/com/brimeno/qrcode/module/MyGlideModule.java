/*
 * Marks the app's Glide module so Glide's annotation processor generates the typed API; it adds no
 * configuration.
 */
package com.brimeno.qrcode.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyGlideModule extends AppGlideModule {
}
