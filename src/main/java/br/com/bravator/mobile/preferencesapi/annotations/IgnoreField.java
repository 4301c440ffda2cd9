/*
 * Marker annotation with no members that may be placed only on fields.
 */
package br.com.bravator.mobile.preferencesapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface IgnoreField {}
