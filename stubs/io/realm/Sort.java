// Stand-in for Realm's enum io.realm.Sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
