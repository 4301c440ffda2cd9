/*
 * Declares Realm getter and setter pairs for five fields: three Long values, a String and a Date.
 */
package io.realm;

import java.util.Date;

public interface DownloadRealmProxyInterface {
    /**
     * The wrapper type Long can hold null, unlike the primitive long.
     */
    public Long realmGet$ID();
    public void realmSet$ID(Long value);
    public Long realmGet$protocoloID();
    public void realmSet$protocoloID(Long value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public Long realmGet$size();
    public void realmSet$size(Long value);
    public Date realmGet$dataDownload();
    public void realmSet$dataDownload(Date value);
}
