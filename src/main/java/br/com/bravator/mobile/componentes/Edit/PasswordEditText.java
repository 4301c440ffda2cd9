/*
 * EditText that hides the typed characters by installing the shared password transformation when
 * it is inflated from a layout.
 */
package br.com.bravator.mobile.componentes.Edit;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Campo de senha: o texto digitado fica oculto.
 */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
