/*
 * Checks how verificaMapBoolean folds a map of BooleanDuplo checks into one result.
 */
package br.com.bravator.mobile.utils;

import static org.junit.Assert.assertEquals;

import br.com.bravator.mobile.utils.constantes.ResultsEnum.ResultBooleanDuploMap;
import br.com.bravator.mobile.utils.constantes.ResultsEnum.StatusVerificacao;
import br.com.bravator.mobile.utils.domain.BooleanDuplo;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class UtilsValidacoesTest {

    private static BooleanDuplo item(StatusVerificacao status, boolean resultado) {
        // Builds one check with a fixed name and the given status and result.
        BooleanDuplo b = new BooleanDuplo("p");
        b.setStatus(status);
        b.setResultado(resultado);
        return b;
    }

    @Test
    public void verificaMapBoolean() {
        Map<String, BooleanDuplo> map = new HashMap<>();
        map.put("a", item(StatusVerificacao.CONCLUIDO, true));
        // When every check is finished and true, the result is VALIDO.
        assertEquals(ResultBooleanDuploMap.VALIDO, UtilsValidacoes.verificaMapBoolean(map));
        map.put("b", item(StatusVerificacao.CONCLUIDO, false));
        // A single finished false check turns the result into VERIFICOU_MAS_NAO_VALIDO.
        assertEquals(ResultBooleanDuploMap.VERIFICOU_MAS_NAO_VALIDO, UtilsValidacoes.verificaMapBoolean(map));
        map.put("c", item(StatusVerificacao.VERIFICANDO, false));
        // A check still VERIFICANDO takes precedence over the false one and gives NAO_VERIFICOU.
        assertEquals(ResultBooleanDuploMap.NAO_VERIFICOU, UtilsValidacoes.verificaMapBoolean(map));
    }
}
