package com.brimeno.qrcode.module;

import com.bumptech.glide.request.RequestOptions;

/**
 * Options type that GlideRequests keeps on every request. It adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
