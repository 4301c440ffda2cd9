package br.com.bravator.mobile.componentes.fragment.fragmentback_listener;

import android.support.v7.app.AppCompatActivity;

public class BackFragmentAppCompact extends AppCompatActivity {

    // a chamada do método  onBackPressed pode ser feito na mão
    @Override
    public void onBackPressed() {
        BackListenerHelper.Retorno control = onBackPressedWithResult();

        if (BackListenerHelper.Retorno.False.equals(control)) {
            super.onBackPressed();
        }
    }

    public BackListenerHelper.Retorno onBackPressedWithResult() {
        return BackListenerHelper.fireEvent(this);
    }
}
