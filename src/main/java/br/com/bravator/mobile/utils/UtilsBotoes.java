package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Botões da barra de acesso rápido e itens do menu lateral.
 */
public final class UtilsBotoes {

    /**
     * Transparência de um botão desabilitado.
     */
    private static final float ALPHA_DESABILITADO = 0.4f;

    private UtilsBotoes() {
    }

    /**
     * Divide a largura da tela igualmente entre os botões da barra. Telas sem a barra (toolbar
     * nula) são ignoradas.
     */
    public static void ajustarBotoesBarraAcessoRapido(Toolbar toolbar, Activity activity, int... ids) {
        if (toolbar == null) {
            return;
        }
        int largura = UtilsRes.buscarDimensoesTela(activity).widthPixels / ids.length;
        for (int id : ids) {
            View botao = toolbar.findViewById(id);
            ViewGroup.LayoutParams params = botao.getLayoutParams();
            params.width = largura;
            botao.setLayoutParams(params);
        }
    }

    /**
     * Habilita (true) ou desabilita (false) os botões da barra; um botão desabilitado fica
     * esmaecido. Telas sem a barra (toolbar nula) são ignoradas.
     */
    public static void desabilitarBotao(Toolbar toolbar, Boolean habilitar, int... ids) {
        if (toolbar == null) {
            return;
        }
        for (int id : ids) {
            View botao = toolbar.findViewById(id);
            botao.setEnabled(habilitar);
            botao.setAlpha(habilitar ? 1f : ALPHA_DESABILITADO);
        }
    }

    /**
     * Habilita (true) ou desabilita (false) os itens do menu.
     */
    public static void desabilitarBotaoMenu(Menu menu, Boolean habilitar, int... ids) {
        for (int id : ids) {
            MenuItem item = menu.findItem(id);
            item.setEnabled(habilitar);
        }
    }
}
