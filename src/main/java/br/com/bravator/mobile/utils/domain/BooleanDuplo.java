/*
 * Mutable holder pairing a boolean outcome with the status of the check that produced it;
 * UtilsValidacoes.verificaMapBoolean reads both through the getters.
 */
package br.com.bravator.mobile.utils.domain;

import br.com.bravator.mobile.utils.constantes.ResultsEnum;

/**
 * Resultado de uma verificacao (ex.: uma permissao) e a situacao da verificacao.
 */
public class BooleanDuplo {

    private String description;

    /**
     * Starts false, so an item reads as not valid until setResultado is called.
     */
    private Boolean resultado = false;

    /**
     * Starts NAO_INICIADO; verificaMapBoolean treats the item as unverified until its status is
     * set to CONCLUIDO.
     */
    private ResultsEnum.StatusVerificacao status = ResultsEnum.StatusVerificacao.NAO_INICIADO;

    public BooleanDuplo(String description) {
        this.description = description;
    }

    public Boolean getResultado() {
        return resultado;
    }

    public void setResultado(Boolean resultado) {
        this.resultado = resultado;
    }

    public ResultsEnum.StatusVerificacao getStatus() {
        return status;
    }

    public void setStatus(ResultsEnum.StatusVerificacao status) {
        this.status = status;
    }
}
