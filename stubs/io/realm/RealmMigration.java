// Stand-in for Realm's interface io.realm.RealmMigration.
package io.realm;

/**
 * Called inside a write transaction when a configuration with a higher schemaVersion opens a store
 * kept at a lower one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
