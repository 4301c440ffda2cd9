/*
 * Folds a map of BooleanDuplo checks into one ResultBooleanDuploMap. The result is "not verified"
 * if any check is unfinished; otherwise it is valid only when every result is true.
 */
package br.com.bravator.mobile.utils;

import br.com.bravator.mobile.utils.constantes.ResultsEnum;
import br.com.bravator.mobile.utils.domain.BooleanDuplo;

import java.util.Map;

public class UtilsValidacoes {

    /**
     * NAO_VERIFICOU enquanto alguma verificacao nao estiver CONCLUIDO; depois VALIDO se todas
     * deram verdadeiro, senao VERIFICOU_MAS_NAO_VALIDO.
     */
    public static ResultsEnum.ResultBooleanDuploMap verificaMapBoolean(Map<String, BooleanDuplo> map) {
        // An empty map returns VALIDO, because the loop never runs.
        ResultsEnum.ResultBooleanDuploMap resultado = ResultsEnum.ResultBooleanDuploMap.VALIDO;
        for (BooleanDuplo item : map.values()) {
            // Returns at the first unfinished check even if a false result was already seen, so
            // NAO_VERIFICOU outranks VERIFICOU_MAS_NAO_VALIDO. For example, {CONCLUIDO/false,
            // NAO_INICIADO/true} gives NAO_VERIFICOU.
            if (!ResultsEnum.StatusVerificacao.CONCLUIDO.equals(item.getStatus())) {
                return ResultsEnum.ResultBooleanDuploMap.NAO_VERIFICOU;
            }
            // The result is only downgraded, never reset to VALIDO, so a single false among
            // finished checks decides the outcome.
            if (!item.getResultado()) {
                resultado = ResultsEnum.ResultBooleanDuploMap.VERIFICOU_MAS_NAO_VALIDO;
            }
        }
        return resultado;
    }
}
