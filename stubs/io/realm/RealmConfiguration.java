// Stand-in for Realm's class io.realm.RealmConfiguration.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;

/**
 * Where a store lives (directory + file name, which pick the store) and how it is opened.
 */
public class RealmConfiguration {

    private final File directory;
    private final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder, File directory) {
        this.directory = directory;
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    /** Full path of the database file. */
    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            if (directory.isFile()) {
                throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            }
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        /** The key must be 64 bytes, as Realm asks; the stand-in keeps no data on disk to encrypt. */
        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            // The key is only length-checked and then dropped in this stub, unlike Realm, which
            // keeps it in the configuration and encrypts the file with it.
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Each module must be annotated with @RealmModule. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            verificarModulo(baseModule);
            for (Object modulo : additionalModules) {
                verificarModulo(modulo);
            }
            // The modules are only checked and not kept, so they do not limit which classes a
            // store holds, unlike Realm, where the modules define the schema.
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        /** Without directory(), the files folder of the context given to Realm.init. */
        public RealmConfiguration build() {
            File pasta = directory;
            if (pasta == null) {
                // Without Realm.init this stub fails only here in build(), unlike Realm, whose
                // no-argument Builder constructor already throws this IllegalStateException.
                if (Realm.contexto == null) {
                    throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
                }
                pasta = Realm.contexto.getFilesDir();
            }
            return new RealmConfiguration(this, pasta);
        }

        private static void verificarModulo(Object modulo) {
            if (modulo == null || !modulo.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(modulo + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
        }
    }
}
