package br.com.bravator.mobile.componentes.fragment.fragmentback_listener;

public interface BackListener {

    // prioridades para os fragments a serem compostos
    int VERY_LOW_BACK_PRIORITY = -1000 * 2;

    int LOW_BACK_PRIORITY = -1000;

    int NORMAL_BACK_PRIORITY = 0;

    int HIGH_BACK_PRIORITY = 1000;

    int VERY_HIGH_BACK_PRIORITY = 1000 * 2;


    BackListenerHelper.Retorno onBackPressed();


    int getBackPriority();
}
