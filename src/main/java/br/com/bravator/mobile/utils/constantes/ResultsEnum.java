/*
 * Groups two enums as nested types: a four-way verification result and a three-state progress
 * status.
 */
package br.com.bravator.mobile.utils.constantes;

public class ResultsEnum {

    public enum ResultBooleanDuploMap {
        VALIDO, INVALIDO, VERIFICOU_MAS_NAO_VALIDO, NAO_VERIFICOU
    }

    public enum StatusVerificacao {
        CONCLUIDO, VERIFICANDO, NAO_INICIADO
    }
}
