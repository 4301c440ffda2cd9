package io.realm;

import android.util.JsonReader;

import br.com.bravator.mobile.models.entity.Configuracoes;
import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.models.entity.Usuario;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends every per-class schema and object operation to the matching RealmProxy for the five models
 * in MODEL_CLASSES. Each method repeats the same if-chain. A new model needs an entry in
 * MODEL_CLASSES, an entry in the schema map, and a branch in every method here; otherwise it ends
 * in getMissingProxyClassException.
 */
@RealmModule
class InitialVersionMediator extends RealmProxyMediator {

    /**
     * Wrapped as unmodifiable and returned as-is by getModelClasses, so callers cannot change the
     * registered models.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(Usuario.class);
        modelClasses.add(Download.class);
        modelClasses.add(ProtocoloInteracoes.class);
        modelClasses.add(Protocolo.class);
        modelClasses.add(Configuracoes.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Needs one entry per class in MODEL_CLASSES, keyed by the model class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>();
        map.put(Usuario.class, UsuarioRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Download.class, DownloadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProtocoloInteracoes.class, ProtocoloInteracoesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Protocolo.class, ProtocoloRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Configuracoes.class, ConfiguracoesRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Rejects unsupported classes before dispatch. The final else covers a class that passes
        // the check but has no branch here.
        checkClass(clazz);
        if (clazz.equals(Usuario.class)) {
            return UsuarioRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Download.class)) {
            return DownloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return ProtocoloInteracoesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Protocolo.class)) {
            return ProtocoloRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Configuracoes.class)) {
            return ConfiguracoesRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(Usuario.class)) {
            return UsuarioRealmProxy.getFieldNames();
        } else if (clazz.equals(Download.class)) {
            return DownloadRealmProxy.getFieldNames();
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return ProtocoloInteracoesRealmProxy.getFieldNames();
        } else if (clazz.equals(Protocolo.class)) {
            return ProtocoloRealmProxy.getFieldNames();
        } else if (clazz.equals(Configuracoes.class)) {
            return ConfiguracoesRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(Usuario.class)) {
            return UsuarioRealmProxy.getTableName();
        } else if (clazz.equals(Download.class)) {
            return DownloadRealmProxy.getTableName();
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return ProtocoloInteracoesRealmProxy.getTableName();
        } else if (clazz.equals(Protocolo.class)) {
            return ProtocoloRealmProxy.getTableName();
        } else if (clazz.equals(Configuracoes.class)) {
            return ConfiguracoesRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before checkClass and the proxy constructor, and it is cleared in
        // finally. It is therefore reset even when checkClass or the missing-proxy branch throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            if (clazz.equals(Usuario.class)) {
                return (E) clazz.cast(new UsuarioRealmProxy());
            } else if (clazz.equals(Download.class)) {
                return (E) clazz.cast(new DownloadRealmProxy());
            } else if (clazz.equals(ProtocoloInteracoes.class)) {
                return (E) clazz.cast(new ProtocoloInteracoesRealmProxy());
            } else if (clazz.equals(Protocolo.class)) {
                return (E) clazz.cast(new ProtocoloRealmProxy());
            } else if (clazz.equals(Configuracoes.class)) {
                return (E) clazz.cast(new ConfiguracoesRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // For a RealmObjectProxy the model class is read from its superclass; a plain object is
        // matched on its own class. A null obj throws NullPointerException at getClass. No
        // checkClass runs here, so unknown classes reach the final else.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(Usuario.class)) {
            // The update flag and the cache are passed through unchanged to the proxy.
            return (E) clazz.cast(UsuarioRealmProxy.copyOrUpdate(realm, (Usuario) obj, update, cache));
        } else if (clazz.equals(Download.class)) {
            return (E) clazz.cast(DownloadRealmProxy.copyOrUpdate(realm, (Download) obj, update, cache));
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return (E) clazz.cast(ProtocoloInteracoesRealmProxy.copyOrUpdate(realm, (ProtocoloInteracoes) obj, update, cache));
        } else if (clazz.equals(Protocolo.class)) {
            return (E) clazz.cast(ProtocoloRealmProxy.copyOrUpdate(realm, (Protocolo) obj, update, cache));
        } else if (clazz.equals(Configuracoes.class)) {
            return (E) clazz.cast(ConfiguracoesRealmProxy.copyOrUpdate(realm, (Configuracoes) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same class resolution as copyOrUpdate: proxies go through their superclass, plain
        // objects use their own class.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(Usuario.class)) {
            UsuarioRealmProxy.insert(realm, (Usuario) object, cache);
        } else if (clazz.equals(Download.class)) {
            DownloadRealmProxy.insert(realm, (Download) object, cache);
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            ProtocoloInteracoesRealmProxy.insert(realm, (ProtocoloInteracoes) object, cache);
        } else if (clazz.equals(Protocolo.class)) {
            ProtocoloRealmProxy.insert(realm, (Protocolo) object, cache);
        } else if (clazz.equals(Configuracoes.class)) {
            ConfiguracoesRealmProxy.insert(realm, (Configuracoes) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * An empty collection inserts nothing. The first element is inserted on its own to find the
     * class. The rest are handed to the proxy through the same iterator, which is already past the
     * first element. All elements are assumed to share the first element's class; later elements
     * are never checked here.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single-element call and the bulk
        // call that follows.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(Usuario.class)) {
                UsuarioRealmProxy.insert(realm, (Usuario) object, cache);
            } else if (clazz.equals(Download.class)) {
                DownloadRealmProxy.insert(realm, (Download) object, cache);
            } else if (clazz.equals(ProtocoloInteracoes.class)) {
                ProtocoloInteracoesRealmProxy.insert(realm, (ProtocoloInteracoes) object, cache);
            } else if (clazz.equals(Protocolo.class)) {
                ProtocoloRealmProxy.insert(realm, (Protocolo) object, cache);
            } else if (clazz.equals(Configuracoes.class)) {
                ConfiguracoesRealmProxy.insert(realm, (Configuracoes) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here after the first insert.
            if (iterator.hasNext()) {
                // Reuse the clazz from the first item for remaining elements, since it can only be the same.
                if (clazz.equals(Usuario.class)) {
                    UsuarioRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Download.class)) {
                    DownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProtocoloInteracoes.class)) {
                    ProtocoloInteracoesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Protocolo.class)) {
                    ProtocoloRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Configuracoes.class)) {
                    ConfiguracoesRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the model class the same way as insert, so proxies and plain objects of one
        // model follow the same branch.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(Usuario.class)) {
            UsuarioRealmProxy.insertOrUpdate(realm, (Usuario) obj, cache);
        } else if (clazz.equals(Download.class)) {
            DownloadRealmProxy.insertOrUpdate(realm, (Download) obj, cache);
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            ProtocoloInteracoesRealmProxy.insertOrUpdate(realm, (ProtocoloInteracoes) obj, cache);
        } else if (clazz.equals(Protocolo.class)) {
            ProtocoloRealmProxy.insertOrUpdate(realm, (Protocolo) obj, cache);
        } else if (clazz.equals(Configuracoes.class)) {
            ConfiguracoesRealmProxy.insertOrUpdate(realm, (Configuracoes) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same pattern as insert(Realm, Collection): empty input does nothing, the first element picks
     * the class, and the remaining elements go through the shared iterator and cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(Usuario.class)) {
                UsuarioRealmProxy.insertOrUpdate(realm, (Usuario) object, cache);
            } else if (clazz.equals(Download.class)) {
                DownloadRealmProxy.insertOrUpdate(realm, (Download) object, cache);
            } else if (clazz.equals(ProtocoloInteracoes.class)) {
                ProtocoloInteracoesRealmProxy.insertOrUpdate(realm, (ProtocoloInteracoes) object, cache);
            } else if (clazz.equals(Protocolo.class)) {
                ProtocoloRealmProxy.insertOrUpdate(realm, (Protocolo) object, cache);
            } else if (clazz.equals(Configuracoes.class)) {
                ConfiguracoesRealmProxy.insertOrUpdate(realm, (Configuracoes) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                // Reuse the clazz from the first item for remaining elements, since it can only be the same.
                if (clazz.equals(Usuario.class)) {
                    UsuarioRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Download.class)) {
                    DownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProtocoloInteracoes.class)) {
                    ProtocoloInteracoesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Protocolo.class)) {
                    ProtocoloRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Configuracoes.class)) {
                    ConfiguracoesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unsupported classes fail here, before any JSON is read. JSONException from the proxy
        // propagates to the caller.
        checkClass(clazz);

        if (clazz.equals(Usuario.class)) {
            return clazz.cast(UsuarioRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Download.class)) {
            return clazz.cast(DownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return clazz.cast(ProtocoloInteracoesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Protocolo.class)) {
            return clazz.cast(ProtocoloRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Configuracoes.class)) {
            return clazz.cast(ConfiguracoesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The reader is consumed by the chosen proxy. IOException from reading propagates
        // unchanged.
        checkClass(clazz);

        if (clazz.equals(Usuario.class)) {
            return clazz.cast(UsuarioRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Download.class)) {
            return clazz.cast(DownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return clazz.cast(ProtocoloInteracoesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Protocolo.class)) {
            return clazz.cast(ProtocoloRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Configuracoes.class)) {
            return clazz.cast(ConfiguracoesRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is always read from the superclass, so realmObject is expected to be a
        // proxy instance, not a plain model object.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(Usuario.class)) {
            // 0 is passed as the starting depth, and maxDepth limits how deep the copy goes. The
            // cache is passed so the proxy can reuse copies it has already made.
            return (E) clazz.cast(UsuarioRealmProxy.createDetachedCopy((Usuario) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Download.class)) {
            return (E) clazz.cast(DownloadRealmProxy.createDetachedCopy((Download) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProtocoloInteracoes.class)) {
            return (E) clazz.cast(ProtocoloInteracoesRealmProxy.createDetachedCopy((ProtocoloInteracoes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Protocolo.class)) {
            return (E) clazz.cast(ProtocoloRealmProxy.createDetachedCopy((Protocolo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Configuracoes.class)) {
            return (E) clazz.cast(ConfiguracoesRealmProxy.createDetachedCopy((Configuracoes) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
