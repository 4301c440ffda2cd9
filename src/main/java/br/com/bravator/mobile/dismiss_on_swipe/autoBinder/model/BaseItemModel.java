package br.com.bravator.mobile.dismiss_on_swipe.autoBinder.model;

/**
 * Classe base abstrata a ser usada nos itens do adaptador.
 * O construtor chama {gerarDataView} com o dado recebido.
 *
 * @param <T> Tipo do dado usado para gerar a view
 */
public abstract class BaseItemModel<T> {

    /**
     * Gera os dados de apresentação a partir do dado recebido no construtor.
     *
     * Deve ser implementada nas classes derivadas
     */
    public abstract void gerarDataView(T data);


    /**
     * Calls the abstract gerarDataView before subclass field initializers run, so values it
     * assigns to subclass fields can be overwritten by those initializers.
     */
    public BaseItemModel(T data) {
        this.gerarDataView(data);
    }
}
