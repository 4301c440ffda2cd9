package br.com.bravator.mobile.preferencesapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * This type marker has no Retention, so reflection cannot read it at runtime.
 */
@Target( ElementType.TYPE )
public @interface Preferences {

}
