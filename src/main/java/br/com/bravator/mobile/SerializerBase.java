/*
 * Marker annotation for types only; it has no @Retention, so reflection cannot see it at runtime.
 */
package br.com.bravator.mobile;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface SerializerBase {
}
