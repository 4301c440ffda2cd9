/*
 * A key/value setting stored by Realm, with the string key as primary key, so each key has at most
 * one stored row. ConfiguracoesSerializer writes it out as JSON with the same two fields.
 */
package br.com.bravator.mobile.models.entity;

import br.com.bravator.mobile.preferencesapi.annotations.GsonConverter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@GsonConverter
public class Configuracoes extends RealmObject
{

    @PrimaryKey
    private String chave;

    private String valor;

    /**
     * No-argument constructor, which Realm needs in order to create instances itself.
     */
    public Configuracoes()
    {
    }

    public Configuracoes(String chave, String valor)
    {
        this.chave = chave;
        this.valor = valor;
    }

    public String getChave()
    {
        return chave;
    }

    public void setChave(String chave)
    {
        this.chave = chave;
    }

    public String getValor()
    {
        return valor;
    }

    public void setValor(String valor)
    {
        this.valor = valor;
    }
}
