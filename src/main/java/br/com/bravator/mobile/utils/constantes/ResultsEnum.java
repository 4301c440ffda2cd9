package br.com.bravator.mobile.utils.constantes;

/**
 * Holder for enums only. The outer class has no state.
 */
public class ResultsEnum {

    public enum ResultBooleanDuploMap {
        VALIDO, INVALIDO, VERIFICOU_MAS_NAO_VALIDO, NAO_VERIFICOU
    }

    public enum StatusVerificacao {
        CONCLUIDO, VERIFICANDO, NAO_INICIADO
    }
}
