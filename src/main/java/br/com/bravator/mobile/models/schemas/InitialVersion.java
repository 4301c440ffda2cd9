package br.com.bravator.mobile.models.schemas;

import io.realm.annotations.RealmModule;

/**
 * Realm module with allClasses set to true, so every model class is in this schema.
 */
@RealmModule(allClasses = true)
public class InitialVersion {
}
