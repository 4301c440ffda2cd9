package br.com.bravator.mobile.utils.component.observercomponent;

/**
 * Passed unchanged to onUpdate. It carries no data of its own.
 */
public enum ObserverType {
    NOTIFICACAO,
    ERRO,
    EVENTO,
    ALERTA,
    ATENCAO,
    CONFIG_CHANGED,
    ATUALIZAR,
    CANCELAR,
    VIEW_CHANGED,
    DOWNLOAD_CONCLUIDO
}
