package br.com.bravator.mobile.preferencesapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No Retention is given, so reflection cannot read this field marker at runtime.
 */
@Target(ElementType.FIELD)
public @interface IgnoreField {}
