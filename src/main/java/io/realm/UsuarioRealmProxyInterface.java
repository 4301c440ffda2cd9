/*
 * Declares Realm getter and setter pairs for six fields: a Long, three Strings and two Booleans.
 */
package io.realm;

public interface UsuarioRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$login();
    public void realmSet$login(String value);
    public String realmGet$senha();
    public void realmSet$senha(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    /**
     * Boxed Boolean lets valido and ehFranquia hold null besides true and false.
     */
    public Boolean realmGet$valido();
    public void realmSet$valido(Boolean value);
    public Boolean realmGet$ehFranquia();
    public void realmSet$ehFranquia(Boolean value);
}
