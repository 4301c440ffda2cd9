/*
 * A plain mutable holder for a download's name, protocol id and size, with no checks in its
 * setters.
 */
package br.com.bravator.mobile.utils.domain;

public class DownloadData {

    private String name;
    private String idProtocolo;
    /**
     * A boxed Long, so it is null until set; unboxing it before then throws NullPointerException.
     */
    private Long tamanho;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdProtocolo() {
        return idProtocolo;
    }

    public void setIdProtocolo(String idProtocolo) {
        this.idProtocolo = idProtocolo;
    }

    public Long getTamanho() {
        return tamanho;
    }

    public void setTamanho(Long tamanho) {
        this.tamanho = tamanho;
    }
}
