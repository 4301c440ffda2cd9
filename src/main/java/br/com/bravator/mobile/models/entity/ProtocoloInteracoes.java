/*
 * Realm entity for one interaction on a protocolo: its text, read flag, date and event type, keyed
 * by a required Long id. The event type is kept as a TipoEventoEnum ordinal and exposed as the
 * enum through the accessors. Protocolo holds these in a RealmList and can mark them all read or
 * unread at once.
 */
package br.com.bravator.mobile.models.entity;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.preferencesapi.annotations.GsonConverter;
import br.com.bravator.mobile.preferencesapi.annotations.IsEnum;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

@GsonConverter
public class ProtocoloInteracoes extends RealmObject
{
    @PrimaryKey
    @Required
    private Long id;

    private String interacao;

    private Boolean lido;

    @IsEnum
    private Integer tipoEvento;

    private Date data;

    public ProtocoloInteracoes()
    {
    }

    public ProtocoloInteracoes(Long id)
    {
        this.id = id;
    }

    /**
     * Takes the ordinal of tipoEvento directly, so a null event type is not accepted here or in
     * setTipoEvento. Protocolo.setUltimaInteracao differs: it stores NAO_VALIDO for null.
     */
    public ProtocoloInteracoes(Long id, String interacao, Boolean lido, TipoEventoEnum tipoEvento,
                               Date data)
    {
        this.id = id;
        this.interacao = interacao;
        this.lido = lido;
        this.tipoEvento = tipoEvento.ordinal();
        this.data = data;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getInteracao()
    {
        return interacao;
    }

    public void setInteracao(String interacao)
    {
        this.interacao = interacao;
    }

    public Boolean getLido()
    {
        return lido;
    }

    public void setLido(Boolean lido)
    {
        this.lido = lido;
    }

    public TipoEventoEnum getTipoEvento()
    {
        return TipoEventoEnum.values()[tipoEvento];
    }

    public void setTipoEvento(TipoEventoEnum tipoEvento)
    {
        this.tipoEvento = tipoEvento.ordinal();
    }

    public Date getData()
    {
        return data;
    }

    public void setData(Date data)
    {
        this.data = data;
    }
}
