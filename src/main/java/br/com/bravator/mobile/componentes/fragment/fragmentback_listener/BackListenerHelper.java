package br.com.bravator.mobile.componentes.fragment.fragmentback_listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BackListenerHelper {

    private BackListenerHelper() {
    }

    public static Retorno fireEvent(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fireEvent(fragments);
    }

    public static Retorno fireEvent(List<?> itens) {
        List<BackListener> backListeners = new ArrayList<>();

        for (Object fragment : itens) {
            if (fragment instanceof BackListener) {
                backListeners.add((BackListener) fragment);
            }
        }

        Collections.sort(backListeners, new Comparator<BackListener>() {
            @Override
            public int compare(BackListener o1, BackListener o2) {
                return o2.getBackPriority() - o1.getBackPriority();
            }
        });

        Retorno control = Retorno.False;
        for (BackListener backListener : backListeners) {
            control = backListener.onBackPressed();
            if (control == Retorno.True) {
                break;
            }
        }
        return control;
    }


    public enum Retorno {
        // retorna true
        True,
        // retorna false e a atividade chama o onBackPressed
        False,
        // retorna falso a atividade não chama onBackPressed
        Exit
    }
}
