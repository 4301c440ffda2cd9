/*
 * Declares Realm getter and setter pairs for seven fields, one of which is a RealmList that links
 * to ProtocoloInteracoes objects.
 */
package io.realm;

import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;

import java.util.Date;

public interface ProtocoloRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$titulo();
    public void realmSet$titulo(String value);
    /**
     * The accessors take and return a RealmList, so one record holds an ordered list of
     * ProtocoloInteracoes objects rather than a single value.
     */
    public RealmList<ProtocoloInteracoes> realmGet$interacoes();
    public void realmSet$interacoes(RealmList<ProtocoloInteracoes> value);
    public Integer realmGet$ultimaInteracao();
    public void realmSet$ultimaInteracao(Integer value);
    public Boolean realmGet$marcadoStatus();
    public void realmSet$marcadoStatus(Boolean value);
    public Boolean realmGet$lido();
    public void realmSet$lido(Boolean value);
}
