/*
 * The kinds of notification that the registries in this package pass to onUpdate; the enum gives
 * them no behavior.
 */
package br.com.bravator.mobile.utils.component.observercomponent;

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
