/*
 * Field annotation kept at runtime for reflection, naming a preference key and giving a fallback
 * value for each supported type.
 */
package br.com.bravator.mobile.preferencesapi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( ElementType.FIELD )
@Retention( RetentionPolicy.RUNTIME )
public @interface PreferenceID {

    String value();

    String defSTRING() default "";

    int defINTEGER() default 0;

    long defLONG() default 0L;

    float defFLOAT() default 0F;

    /**
     * The boolean fallback is true, unlike the zero or empty defaults above.
     */
    boolean defBOOLEAN() default true;
}
