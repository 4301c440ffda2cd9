package br.com.bravator.mobile.preferencesapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read the chosen Lazy or Eager mode.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceLoadType {
    enum LoadType{
        Lazy,
        Eager
    }
    LoadType value();
}
