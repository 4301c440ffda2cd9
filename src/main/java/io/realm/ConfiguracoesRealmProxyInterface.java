/*
 * Declares paired Realm getter and setter accessors for two String fields.
 */
package io.realm;

public interface ConfiguracoesRealmProxyInterface {
    public String realmGet$chave();
    public void realmSet$chave(String value);
    public String realmGet$valor();
    public void realmSet$valor(String value);
}
