package br.com.bravator.mobile.utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;

/**
 * Helpers for the Realm database.
 */
public class UtilsDB {

    /**
     * Next primary key of the class: the highest stored one plus 1, or 1 when none is stored. Reads
     * the default Realm, so objects added in an open transaction on this thread count.
     */
    public static Long getNextID(Class<? extends RealmObject> classe) {
        Field chave = getCampoChave(classe);
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<? extends RealmObject> dados = realm.where(classe)
                    .findAll()
                    .sort(chave.getName(), Sort.DESCENDING);

            for (RealmObject objeto : dados) {
                Number maior = (Number) chave.get(objeto);
                if (maior != null) {
                    return maior.longValue() + 1;
                }
            }
            return 1L;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            realm.close();
        }
    }

    private static Field getCampoChave(Class<?> classe) {
        for (Class<?> c = classe; c != null; c = c.getSuperclass()) {
            for (Field campo : c.getDeclaredFields()) {
                if (campo.isAnnotationPresent(PrimaryKey.class)) {
                    campo.setAccessible(true);
                    return campo;
                }
            }
        }
        throw new IllegalArgumentException(classe.getSimpleName() + " não tem @PrimaryKey.");
    }
}
