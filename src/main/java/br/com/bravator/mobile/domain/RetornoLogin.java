package br.com.bravator.mobile.domain;

import br.com.bravator.mobile.componentes.enums.TipoAlertaEnum;

/**
 * Resposta do servidor ao login automatico (/pub/autologinmobile/{chave}), lida pelo Gson.
 */
public class RetornoLogin {

    private TipoAlertaEnum tipo;

    private String texto;

    // Objeto JSON livre; o Gson o entrega como LinkedTreeMap (ex.: ehFranquia)
    private Object dados;

    public TipoAlertaEnum getTipo() {
        return tipo;
    }

    public void setTipo(TipoAlertaEnum tipo) {
        this.tipo = tipo;
    }

    public String getTexto() {
        return texto;
    }

    public Object getDados() {
        return dados;
    }

    @Override
    public String toString() {
        return "RetornoLogin{" +
                "tipo=" + tipo +
                ", texto='" + texto + '\'' +
                ", dados=" + dados +
                '}';
    }
}
