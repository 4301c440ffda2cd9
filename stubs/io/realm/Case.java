// Stand-in for Realm's enum io.realm.Case.
package io.realm;

/**
 * Whether RealmQuery.contains compares letters with their case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
