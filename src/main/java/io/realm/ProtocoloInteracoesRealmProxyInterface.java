/*
 * Declares Realm getter and setter pairs for five fields of mixed types, from a Long id to a
 * Boolean lido.
 */
package io.realm;

import java.util.Date;

public interface ProtocoloInteracoesRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Date realmGet$data();
    public void realmSet$data(Date value);
    public String realmGet$interacao();
    public void realmSet$interacao(String value);
    /**
     * Integer and Boolean are boxed, so these accessors can carry null.
     */
    public Integer realmGet$tipoEvento();
    public void realmSet$tipoEvento(Integer value);
    public Boolean realmGet$lido();
    public void realmSet$lido(Boolean value);
}
