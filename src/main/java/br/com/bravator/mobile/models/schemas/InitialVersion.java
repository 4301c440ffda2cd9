/*
 * Realm module that puts every model class into the database schema.
 */
package br.com.bravator.mobile.models.schemas;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true)
public class InitialVersion {
}
