package br.com.bravator.mobile.preferencesapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No Retention is given, so this marker stays in the class file but reflection cannot see it.
 */
@Target(ElementType.TYPE)
public @interface GsonConverter {
}
