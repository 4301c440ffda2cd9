package br.com.bravator.mobile.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import br.com.bravator.mobile.utils.constantes.ResultsEnum;
import br.com.bravator.mobile.utils.domain.BooleanDuplo;

import java.security.SecureRandom;
import java.util.Map;

public class UtilsSeguranca {

    /**
     * 64 bytes aleatorios, o tamanho da chave de criptografia do banco.
     */
    public static byte[] getKeyDef() {
        byte[] key = new byte[64];
        new SecureRandom().nextBytes(key);
        return key;
    }

    /**
     * Permissoes ja concedidas ficam CONCLUIDO; cada uma das outras e pedida sozinha com o codigo 2
     * e fica VERIFICANDO ate onRequestPermissionsResult.
     */
    public static void checkPermission(Activity activity, Map<String, BooleanDuplo> permissoes) {
        for (Map.Entry<String, BooleanDuplo> permissao : permissoes.entrySet()) {
            if (ContextCompat.checkSelfPermission(activity, permissao.getKey()) == PackageManager.PERMISSION_GRANTED) {
                permissao.getValue().setResultado(true);
                permissao.getValue().setStatus(ResultsEnum.StatusVerificacao.CONCLUIDO);
            } else {
                permissao.getValue().setStatus(ResultsEnum.StatusVerificacao.VERIFICANDO);
                ActivityCompat.requestPermissions(activity, new String[]{permissao.getKey()}, 2);
            }
        }
    }
}
