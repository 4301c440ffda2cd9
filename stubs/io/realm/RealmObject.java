// Stand-in for Realm's class io.realm.RealmObject.
package io.realm;

/**
 * Base of the model classes. It declares no field, so Gson writes only the model's own fields; a
 * stored object is the model object itself, and the store keeps what it knows about it.
 */
public abstract class RealmObject {

    /**
     * Removes the object from its store and from every RealmList holding it. Needs a write
     * transaction; throws IllegalArgumentException for an object that was never stored.
     */
    public final void deleteFromRealm() {
        Store store = Store.de(this);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.apagar(linha());
    }

    /**
     * False once the object was deleted; true for unmanaged and stored objects.
     */
    public final boolean isValid() {
        return Store.valido(this);
    }

    /**
     * The stored object this one stands for: itself, except for a DynamicRealmObject that shows a
     * model object.
     */
    RealmObject linha() {
        return this;
    }
}
