/*
 * Scope annotation carried by FragmentComponent; scoped bindings are shared within one component
 * instance.
 */
package com.brimeno.qrcode.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
