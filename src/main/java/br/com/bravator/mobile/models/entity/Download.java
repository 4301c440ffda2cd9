/*
 * Realm entity that records a downloaded file: its name, its size, the protocolo id it belongs to
 * and the time it was downloaded, keyed by a Long ID. The constructors that take no ID get one
 * from UtilsDB.getNextID for this class. The full constructor keeps the caller's ID as given.
 */
package br.com.bravator.mobile.models.entity;

import br.com.bravator.mobile.preferencesapi.annotations.GsonConverter;
import br.com.bravator.mobile.utils.UtilsDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@GsonConverter
public class Download extends RealmObject
{
    @PrimaryKey
    private Long ID;

    private String fileName;

    private Long size;

    private Long protocoloID;

    private Date dataDownload;

    public Download(String fileName, Long size, Long protocoloID, Date dataDownload)
    {
        this.ID = UtilsDB.getNextID(Download.class);
        this.fileName = fileName;
        this.size = size;
        this.protocoloID = protocoloID;
        this.dataDownload = dataDownload;
    }

    /**
     * Use this when the ID is already known. It does not call UtilsDB, so the caller must supply
     * an ID that no other Download uses, because the field is the primary key.
     */
    public Download(Long ID, String fileName, Long size, Long protocoloID, Date dataDownload)
    {
        this.ID = ID;
        this.fileName = fileName;
        this.size = size;
        this.protocoloID = protocoloID;
        this.dataDownload = dataDownload;
    }

    /**
     * The no-argument constructor, which Realm uses to create instances, also calls
     * UtilsDB.getNextID. Every construction by that path therefore asks for an ID, even when the
     * object is later filled from stored data.
     */
    public Download()
    {
        this.ID = UtilsDB.getNextID(Download.class);
    }

    public Long getID()
    {
        return ID;
    }

    public void setID(Long ID)
    {
        this.ID = ID;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public Long getSize()
    {
        return size;
    }

    public void setSize(Long size)
    {
        this.size = size;
    }

    public Long getProtocoloID()
    {
        return protocoloID;
    }

    public void setProtocoloID(Long protocoloID)
    {
        this.protocoloID = protocoloID;
    }

    public Date getDataDownload()
    {
        return dataDownload;
    }

    public void setDataDownload(Date dataDownload)
    {
        this.dataDownload = dataDownload;
    }
}
