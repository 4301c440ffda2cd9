/*
 * Runtime-retained javax.inject scope annotation that Dagger can use to share a binding within a
 * component declaring the same scope.
 */
package br.com.bravator.mobile.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
