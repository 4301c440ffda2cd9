package br.com.bravator.mobile.domain;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;

/**
 * Um push de alerta já lido: protocolo (id), título, texto da interação e tipo do evento.
 */
public class PushMessage {

    private final String title;
    private final String message;
    private final Long id;
    private final TipoEventoEnum tipoEvento;

    public PushMessage(String title, String message, Long id, TipoEventoEnum tipoEvento) {
        this.title = title;
        this.message = message;
        this.id = id;
        this.tipoEvento = tipoEvento;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Long getId() {
        return id;
    }

    public TipoEventoEnum getTipoEvento() {
        return tipoEvento;
    }
}
