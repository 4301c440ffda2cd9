// Stand-in for Realm's class io.realm.RealmObjectSchema.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One class of a store: its name, its model class when one is known, the fields added through the
 * schema, and the stored objects themselves.
 */
public class RealmObjectSchema {

    private final Store store;
    private final String nome;
    /** Null for a class known only through the schema, whose objects are maps. */
    Class<? extends RealmObject> classe;
    final Map<String, Class<?>> declarados = new LinkedHashMap<>();
    private String chave;
    final List<RealmObject> linhas = new ArrayList<>();

    RealmObjectSchema(Store store, String nome, Class<? extends RealmObject> classe) {
        this.store = store;
        this.nome = nome;
        this.classe = classe;
    }

    public String getClassName() {
        return nome;
    }

    /**
     * Adds a field; FieldAttribute.PRIMARY_KEY makes it the primary key. Needs a write transaction.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        store.exigirTransacao();
        declarados.put(fieldName, fieldType);
        for (FieldAttribute atributo : attributes) {
            if (atributo == FieldAttribute.PRIMARY_KEY) {
                chave = fieldName;
            }
        }
        return this;
    }

    /** Name of the primary key field, or null. */
    String chave() {
        return classe != null ? Store.chaveDe(classe) : chave;
    }
}
