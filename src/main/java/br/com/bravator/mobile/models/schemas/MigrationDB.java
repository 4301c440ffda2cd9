/*
 * Realm migration that upgrades an existing database one version at a time. Each step increments
 * the old version, so every later step also runs within the same call. Version 0 needs no change,
 * and version 1 gains a Configuracoes table.
 */
package br.com.bravator.mobile.models.schemas;

import br.com.bravator.mobile.models.entity.Configuracoes;
import br.com.bravator.mobile.utils.L;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MigrationDB implements RealmMigration {
    /**
     * Every MigrationDB equals every other, so configurations holding different instances still
     * compare equal.
     */
    @Override
    public boolean equals( Object obj ) {
        return obj instanceof MigrationDB;
    }

    @Override
    public void migrate( DynamicRealm realm , long versaoOld , long novaVersao ) {
        L.d( "migrate -> Version: " + versaoOld + " to: " + novaVersao );
        RealmSchema schema = realm.getSchema();

        if ( versaoOld == 0 ) {
            ++versaoOld;
        }

        if ( versaoOld == 1 ) {
            // The table takes the entity's simple class name, with chave as a String primary key
            // and valor as a plain String.
            final RealmObjectSchema configuracoes = schema.create( Configuracoes.class.getSimpleName() );

            configuracoes.addField( "chave" , String.class , FieldAttribute.PRIMARY_KEY ).addField( "valor" , String.class );

            ++versaoOld;
        }
    }
}
