// Stand-in for Realm's enum io.realm.FieldAttribute.
package io.realm;

/**
 * Attributes of a field added through RealmObjectSchema.addField.
 */
public enum FieldAttribute {
    PRIMARY_KEY
}
