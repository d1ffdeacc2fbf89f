/*
 * Scope annotation; bindings marked with it live as long as the component carrying it.
 */
package com.brimeno.qrcode.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
