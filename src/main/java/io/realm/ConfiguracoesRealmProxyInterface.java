package io.realm;

/**
 * Getter and setter pair for each persisted field of Configuracoes.
 */
public interface ConfiguracoesRealmProxyInterface {
    public String realmGet$chave();
    public void realmSet$chave(String value);
    public String realmGet$valor();
    public void realmSet$valor(String value);
}
