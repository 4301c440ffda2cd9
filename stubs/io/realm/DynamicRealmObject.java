// Stand-in for Realm's class io.realm.DynamicRealmObject.
package io.realm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An object read by field name: either a view of a model object, or, for a class known only
 * through the schema, the stored object itself holding its values in a map.
 */
public class DynamicRealmObject extends RealmObject {

    private final RealmObject alvo;
    final String classe;
    final Map<String, Object> valores = new LinkedHashMap<>();

    DynamicRealmObject(RealmObject alvo) {
        this.alvo = alvo;
        this.classe = alvo.getClass().getSimpleName();
    }

    DynamicRealmObject(String classe) {
        this.alvo = null;
        this.classe = classe;
    }

    @Override
    RealmObject linha() {
        return alvo != null ? alvo : this;
    }

    public String[] getFieldNames() {
        return Store.nomes(linha()).toArray(new String[0]);
    }

    /**
     * The field's value; a linked object comes as a DynamicRealmObject, a list as a RealmList of
     * them.
     */
    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        Object valor = Store.ler(linha(), fieldName);
        if (valor instanceof RealmObject) {
            return (E) Store.dinamico(valor);
        }
        if (valor instanceof List) {
            RealmList<DynamicRealmObject> lista = new RealmList<>();
            for (Object item : (List<?>) valor) {
                lista.add(Store.dinamico(item));
            }
            return (E) lista;
        }
        return (E) valor;
    }

    /**
     * Sets a field; on a stored object it needs a write transaction. Objects of another store, alone
     * or in a list, are matched by primary key (or copied) when the transaction commits.
     */
    public void set(String fieldName, Object value) {
        Store store = Store.de(this);
        if (store == null) {
            Store.escrever(linha(), fieldName, value);
        } else {
            store.definir(linha(), fieldName, value);
        }
    }
}
