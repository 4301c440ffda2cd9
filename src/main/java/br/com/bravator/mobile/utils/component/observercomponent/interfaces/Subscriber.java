/*
 * Marks methods for EventBus; runtime retention is needed because EventBus reads it through
 * reflection at register time.
 */
package br.com.bravator.mobile.utils.component.observercomponent.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface  Subscriber {

}
