/*
 * Stores string settings as Configuracoes rows keyed by chave. Each method opens the default
 * Realm, does one read or write and closes it, so callers hold no Realm state.
 */
package br.com.bravator.mobile.db;

import br.com.bravator.mobile.models.entity.Configuracoes;

import io.realm.Realm;

public class KeyValueControl {

    /**
     * Returns an empty string rather than null when the key has no row.
     */
    public static String getValue(String chave) {
        Realm realm = Realm.getDefaultInstance();
        Configuracoes cfg = realm.where(Configuracoes.class).equalTo("chave", chave).findFirst();
        // Lê o valor antes de fechar o realm, enquanto o objeto ainda é válido.
        String valor = (cfg == null ? "" : cfg.getValor());
        realm.close();

        return valor;
    }

    public static void dropKey(String chave) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deletes every row with this key, so duplicates are removed too, and a missing key
        // changes nothing.
        realm.where(Configuracoes.class).equalTo("chave", chave).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public static void setValue(String chave, String valor) {
        Configuracoes cfg = new Configuracoes(chave, valor);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate overwrites a row that shares the new object's primary key instead of
        // adding a second row.
        realm.copyToRealmOrUpdate(cfg);
        realm.commitTransaction();
        realm.close();
    }
}
