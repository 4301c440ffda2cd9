/*
 * Realm entity for a protocolo: a titled item with a read flag, a date, a status mark and a
 * RealmList of ProtocoloInteracoes. The last interaction type is stored as an Integer ordinal of
 * TipoEventoEnum and turned back into the enum by the getter; the setter stores NAO_VALIDO when
 * given null. marcarInteracoesComo changes the read flag of every linked interaction inside one
 * write transaction on the default Realm.
 */
package br.com.bravator.mobile.models.entity;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.preferencesapi.annotations.GsonConverter;
import br.com.bravator.mobile.preferencesapi.annotations.IsEnum;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@GsonConverter
public class Protocolo extends RealmObject
{
    @PrimaryKey
    private Long id;

    private String titulo;

    private Boolean lido;

    private Date date;

    private Boolean marcadoStatus;

    private RealmList<ProtocoloInteracoes> interacoes;

    /**
     * Holds TipoEventoEnum.ordinal(), not the enum itself. Reordering the enum's constants
     * therefore changes what already stored rows decode to.
     */
    @IsEnum
    private Integer ultimaInteracao;

    public Protocolo()
    {
    }

    public Protocolo(Long id)
    {
        this.id = id;
    }

    public Protocolo(Long id, String titulo, Boolean lido, Date date, Boolean marcadoStatus)
    {
        this.id = id;
        this.titulo = titulo;
        this.lido = lido;
        this.date = date;
        this.marcadoStatus = marcadoStatus;
    }

    /**
     * Sets lido on each linked interaction to p_lido and leaves this object's own lido unchanged.
     * Realm only allows changes to its objects inside a write transaction, which is why
     * executeTransaction is used. close releases the instance opened just before it.
     */
    public void marcarInteracoesComo(Boolean p_lido)
    {
        final RealmList<ProtocoloInteracoes> interacoes = getInteracoes();

        Realm db = Realm.getDefaultInstance();
        db.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                for (ProtocoloInteracoes i : interacoes) {
                    i.setLido(p_lido);
                }
            }
        });
        db.close();
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getTitulo()
    {
        return titulo;
    }

    public void setTitulo(String titulo)
    {
        this.titulo = titulo;
    }

    public Boolean getLido()
    {
        return lido;
    }

    public void setLido(Boolean lido)
    {
        this.lido = lido;
    }

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public Boolean getMarcadoStatus()
    {
        return marcadoStatus;
    }

    public void setMarcadoStatus(Boolean marcadoStatus)
    {
        this.marcadoStatus = marcadoStatus;
    }

    public RealmList<ProtocoloInteracoes> getInteracoes()
    {
        return interacoes;
    }

    public void setInteracoes(RealmList<ProtocoloInteracoes> interacoes)
    {
        this.interacoes = interacoes;
    }

    /**
     * Indexes values() with the stored ordinal, so the field must have been set first. For
     * example, a stored 0 returns the first declared constant.
     */
    public TipoEventoEnum getUltimaInteracao()
    {
        return TipoEventoEnum.values()[ultimaInteracao];
    }

    public void setUltimaInteracao(TipoEventoEnum ultimaInteracao)
    {
        if (ultimaInteracao != null)
            this.ultimaInteracao = ultimaInteracao.ordinal();
        else
            this.ultimaInteracao = TipoEventoEnum.NAO_VALIDO.ordinal();
    }
}
