// Stand-in for Realm's storage engine (no public Realm class of that name): the objects of one configuration, in memory.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store per configuration path, shared by every Realm and DynamicRealm opened on it, and kept
 * for the life of the JVM (nothing is written to the file but its empty presence). Stored objects
 * are the model objects themselves, or DynamicRealmObjects holding a map for classes known only
 * through the schema. Writes need the store's write lock, which beginTransaction takes.
 */
final class Store {

    private static final Map<String, Store> STORES = new HashMap<>();
    /** Model classes met through the typed API, by simple name (Realm's class name). */
    private static final Map<String, Class<? extends RealmObject>> CLASSES = new ConcurrentHashMap<>();
    /** Stored object -> its store. */
    private static final Map<RealmObject, Store> DONOS = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Deleted objects, which isValid reports as false. */
    private static final Set<RealmObject> REMOVIDOS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private static final Map<Class<?>, List<Field>> CAMPOS = new ConcurrentHashMap<>();

    volatile long schemaVersion;
    private final Map<String, RealmObjectSchema> tabelas = new LinkedHashMap<>();
    private final ReentrantLock escrita = new ReentrantLock();
    private final AtomicInteger versao = new AtomicInteger();
    /** Link values set through DynamicRealmObject that point into another store: {row, field, value}. */
    private final List<Object[]> pendentes = new ArrayList<>();
    // State at beginTransaction, restored by a cancel.
    private Map<RealmObjectSchema, List<RealmObject>> linhasAntes;
    private Map<RealmObject, Map<String, Object>> valoresAntes;
    private Map<RealmList<?>, List<Object>> listasAntes;

    private Store(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The store of the configuration's path; a new one starts at the configuration's schema version. */
    static Store abrir(RealmConfiguration configuracao) {
        synchronized (STORES) {
            Store store = STORES.get(configuracao.getPath());
            if (store == null) {
                store = new Store(configuracao.schemaVersion);
                STORES.put(configuracao.getPath(), store);
                try {
                    configuracao.getRealmDirectory().mkdirs();
                    new File(configuracao.getPath()).createNewFile();
                } catch (IOException | SecurityException ignored) {
                    // The file only marks that the database exists; the data stays in memory.
                }
            }
            return store;
        }
    }

    static Store de(RealmObject objeto) {
        return DONOS.get(objeto.linha());
    }

    static boolean valido(RealmObject objeto) {
        // Only deletion makes an object invalid in this stub, unlike Realm, which also reports a
        // managed object as invalid once its Realm is closed.
        return !REMOVIDOS.contains(objeto.linha());
    }

    int versao() {
        return versao.get();
    }

    void alterado() {
        versao.incrementAndGet();
    }

    // ---- transactions

    void exigirTransacao() {
        if (!escrita.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void iniciar() {
        if (escrita.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        escrita.lock();
        synchronized (this) {
            linhasAntes = new LinkedHashMap<>();
            valoresAntes = new IdentityHashMap<>();
            listasAntes = new IdentityHashMap<>();
            for (RealmObjectSchema tabela : tabelas.values()) {
                linhasAntes.put(tabela, new ArrayList<>(tabela.linhas));
                for (RealmObject linha : tabela.linhas) {
                    Map<String, Object> valores = valores(linha);
                    valoresAntes.put(linha, valores);
                    for (Object valor : valores.values()) {
                        if (valor instanceof RealmList) {
                            listasAntes.put((RealmList<?>) valor, new ArrayList<>(((RealmList<?>) valor).itens));
                        }
                    }
                }
            }
        }
    }

    void confirmar() {
        exigirTransacao();
        try {
            List<Object[]> links = new ArrayList<>(pendentes);
            pendentes.clear();
            for (Object[] p : links) {
                RealmObject linha = (RealmObject) p[0];
                if (DONOS.get(linha) == this) {
                    gravar(linha, (String) p[1], p[2], new IdentityHashMap<>());
                }
            }
        } finally {
            linhasAntes = null;
            valoresAntes = null;
            listasAntes = null;
            alterado();
            escrita.unlock();
        }
    }

    /** Puts back the stored objects, their field values and list contents as they were at begin. */
    void cancelar() {
        exigirTransacao();
        synchronized (this) {
            for (RealmObjectSchema tabela : tabelas.values()) {
                for (RealmObject linha : tabela.linhas) {
                    if (!valoresAntes.containsKey(linha)) {
                        DONOS.remove(linha);
                    }
                }
            }
            tabelas.values().removeIf(tabela -> !linhasAntes.containsKey(tabela));
            for (Map.Entry<RealmObjectSchema, List<RealmObject>> e : linhasAntes.entrySet()) {
                e.getKey().linhas.clear();
                e.getKey().linhas.addAll(e.getValue());
            }
            for (Map.Entry<RealmObject, Map<String, Object>> e : valoresAntes.entrySet()) {
                DONOS.put(e.getKey(), this);
                REMOVIDOS.remove(e.getKey());
                for (Map.Entry<String, Object> campo : e.getValue().entrySet()) {
                    escrever(e.getKey(), campo.getKey(), campo.getValue());
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> e : listasAntes.entrySet()) {
                e.getKey().itens.clear();
                e.getKey().itens.addAll(e.getValue());
            }
            pendentes.clear();
            linhasAntes = null;
            valoresAntes = null;
            listasAntes = null;
        }
        alterado();
        escrita.unlock();
    }

    /** Runs a migration when the store's version is below the configuration's. */
    void migrar(RealmConfiguration configuracao) {
        // At an equal version this returns without comparing model classes with the stored
        // classes, unlike Realm, which throws RealmMigrationNeededException when the schema
        // changed but the version did not.
        if (schemaVersion == configuracao.schemaVersion) {
            return;
        }
        if (schemaVersion > configuracao.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuracao.schemaVersion
                    + " is less than last set version " + schemaVersion + ".");
        }
        DynamicRealm realm = DynamicRealm.getInstance(configuracao);
        try {
            realm.beginTransaction();
            long antiga = schemaVersion;
            if (antiga < configuracao.schemaVersion) {
                // A missing migration gives IllegalStateException in this stub, unlike Realm,
                // which throws RealmMigrationNeededException with this message.
                if (configuracao.migration == null) {
                    throw new IllegalStateException("Migration is required due to schema version change from "
                            + antiga + " to " + configuracao.schemaVersion + ".");
                }
                configuracao.migration.migrate(realm, antiga, configuracao.schemaVersion);
                schemaVersion = configuracao.schemaVersion;
            }
            realm.commitTransaction();
        } finally {
            if (realm.emTransacao) {
                realm.cancelar();
            }
            realm.close();
        }
    }

    // ---- classes

    /** The class's entry, made on first use; binds an entry made through the schema to the model class. */
    synchronized RealmObjectSchema tabela(Class<? extends RealmObject> classe) {
        CLASSES.put(classe.getSimpleName(), classe);
        RealmObjectSchema tabela = tabelas.get(classe.getSimpleName());
        if (tabela == null) {
            tabela = new RealmObjectSchema(this, classe.getSimpleName(), classe);
            tabelas.put(tabela.getClassName(), tabela);
        } else if (tabela.classe == null) {
            vincular(tabela, classe);
        }
        return tabela;
    }

    /** The entry of that name, or of a model class of that name met anywhere; null when neither exists. */
    synchronized RealmObjectSchema tabela(String nome) {
        RealmObjectSchema tabela = tabelas.get(nome);
        if (tabela == null && CLASSES.containsKey(nome)) {
            tabela = tabela(CLASSES.get(nome));
        }
        return tabela;
    }

    /** RealmSchema.create: a new entry; throws when the class exists. */
    synchronized RealmObjectSchema criarTabela(String nome) {
        exigirTransacao();
        if (tabelas.containsKey(nome)) {
            throw new IllegalArgumentException("Class already exists: " + nome);
        }
        RealmObjectSchema tabela = new RealmObjectSchema(this, nome, CLASSES.get(nome));
        tabelas.put(nome, tabela);
        return tabela;
    }

    synchronized Set<RealmObjectSchema> tabelas() {
        return new LinkedHashSet<>(tabelas.values());
    }

    synchronized List<RealmObject> linhas(RealmObjectSchema tabela) {
        return new ArrayList<>(tabela.linhas);
    }

    private RealmObjectSchema tabelaDe(RealmObject linha) {
        if (linha instanceof DynamicRealmObject) {
            String nome = ((DynamicRealmObject) linha).classe;
            synchronized (this) {
                RealmObjectSchema tabela = tabela(nome);
                if (tabela == null) {
                    tabela = new RealmObjectSchema(this, nome, null);
                    tabelas.put(nome, tabela);
                }
                return tabela;
            }
        }
        return tabela(linha.getClass());
    }

    /** Objects stored as maps become model objects when the model class shows up. */
    private void vincular(RealmObjectSchema tabela, Class<? extends RealmObject> classe) {
        tabela.classe = classe;
        for (int i = 0; i < tabela.linhas.size(); i++) {
            DynamicRealmObject antigo = (DynamicRealmObject) tabela.linhas.get(i);
            RealmObject novo = instanciar(classe);
            for (Field campo : campos(classe)) {
                if (antigo.valores.containsKey(campo.getName())) {
                    Object valor = antigo.valores.get(campo.getName());
                    if (valor instanceof List) {
                        RealmList<Object> lista = new RealmList<>(this);
                        lista.itens.addAll((List<?>) valor);
                        valor = lista;
                    }
                    escrever(novo, campo.getName(), valor);
                }
            }
            tabela.linhas.set(i, novo);
            DONOS.remove(antigo);
            DONOS.put(novo, this);
        }
    }

    // ---- writes

    /** Realm.createObject(Class, primaryKeyValue). */
    <E extends RealmObject> E criar(Class<E> classe, Object chave) {
        exigirTransacao();
        RealmObjectSchema tabela = tabela(classe);
        String campoChave = tabela.chave();
        if (campoChave == null) {
            throw new IllegalStateException(classe.getSimpleName() + " has no primary key defined.");
        }
        if (buscar(tabela, campoChave, chave) != null) {
            // A duplicate key gives IllegalArgumentException in this stub, unlike Realm, which
            // throws RealmPrimaryKeyConstraintException with this message.
            throw new IllegalArgumentException("Primary key value already exists: " + chave);
        }
        E objeto = instanciar(classe);
        escrever(objeto, campoChave, chave);
        adicionar(tabela, objeto, new IdentityHashMap<>());
        return objeto;
    }

    /** DynamicRealm.createObject(className): no primary key is asked for; set it afterwards. */
    DynamicRealmObject criar(String nome) {
        exigirTransacao();
        RealmObjectSchema tabela;
        synchronized (this) {
            tabela = tabela(nome);
            if (tabela == null) {
                tabela = new RealmObjectSchema(this, nome, null);
                tabelas.put(nome, tabela);
            }
        }
        RealmObject linha = tabela.classe != null ? instanciar(tabela.classe) : new DynamicRealmObject(nome);
        adicionar(tabela, linha, new IdentityHashMap<>());
        return dinamico(linha);
    }

    /**
     * copyToRealmOrUpdate: an object with a stored primary key updates the stored one, which is
     * returned; any other object is stored itself (one of another store is copied first). Linked
     * objects and list elements go the same way.
     */
    RealmObject copiarOuAtualizar(RealmObject objeto, Map<RealmObject, RealmObject> feitos) {
        exigirTransacao();
        objeto = objeto.linha();
        if (DONOS.get(objeto) == this) {
            return objeto;
        }
        if (feitos.containsKey(objeto)) {
            return feitos.get(objeto);
        }
        RealmObjectSchema tabela = tabelaDe(objeto);
        String campoChave = tabela.chave();
        RealmObject existente = campoChave == null ? null : buscar(tabela, campoChave, ler(objeto, campoChave));
        if (existente != null) {
            feitos.put(objeto, existente);
            for (Map.Entry<String, Object> campo : valores(objeto).entrySet()) {
                gravar(existente, campo.getKey(), campo.getValue(), feitos);
            }
            alterado();
            return existente;
        }
        // The caller's own unmanaged object becomes the stored object and is returned, unlike
        // Realm, which returns a managed copy and leaves the argument unmanaged; as a result,
        // later plain setter calls on that object change stored data with no transaction check.
        RealmObject novo = objeto;
        if (DONOS.containsKey(objeto)) {
            novo = objeto instanceof DynamicRealmObject ? new DynamicRealmObject(tabela.getClassName()) : instanciar(objeto.getClass());
            for (Map.Entry<String, Object> campo : valores(objeto).entrySet()) {
                escrever(novo, campo.getKey(), campo.getValue());
            }
        }
        feitos.put(objeto, novo);
        adicionar(tabela, novo, feitos);
        return novo;
    }

    private void adicionar(RealmObjectSchema tabela, RealmObject linha, Map<RealmObject, RealmObject> feitos) {
        synchronized (this) {
            tabela.linhas.add(linha);
            DONOS.put(linha, this);
            REMOVIDOS.remove(linha);
        }
        for (Map.Entry<String, Object> campo : valores(linha).entrySet()) {
            Object valor = campo.getValue();
            if (valor instanceof RealmObject || valor instanceof List || (valor == null && ehLista(linha, campo.getKey()))) {
                gravar(linha, campo.getKey(), valor, feitos);
            }
        }
        alterado();
    }

    /** Writes a field of a stored object, storing linked objects and keeping one managed list per field. */
    private void gravar(RealmObject linha, String nome, Object valor, Map<RealmObject, RealmObject> feitos) {
        if (valor instanceof RealmObject) {
            valor = copiarOuAtualizar((RealmObject) valor, feitos);
        } else if (valor instanceof List || (valor == null && ehLista(linha, nome))) {
            List<Object> itens = new ArrayList<>();
            if (valor != null) {
                for (Object item : new ArrayList<>((List<?>) valor)) {
                    itens.add(copiarOuAtualizar((RealmObject) item, feitos));
                }
            }
            Object atual = ler(linha, nome);
            @SuppressWarnings("unchecked")
            RealmList<Object> lista = atual instanceof RealmList && ((RealmList<?>) atual).dono == this
                    ? (RealmList<Object>) atual : new RealmList<>(this);
            lista.itens.clear();
            lista.itens.addAll(itens);
            valor = lista;
        }
        escrever(linha, nome, valor);
    }

    /** DynamicRealmObject.set on a stored object; links to another store are settled at commit. */
    void definir(RealmObject linha, String nome, Object valor) {
        exigirTransacao();
        if (valor instanceof RealmObject) {
            valor = ((RealmObject) valor).linha();
        } else if (valor instanceof List) {
            List<Object> itens = new ArrayList<>();
            for (Object item : (List<?>) valor) {
                itens.add(((RealmObject) item).linha());
            }
            valor = itens;
        }
        if (daqui(valor)) {
            gravar(linha, nome, valor, new IdentityHashMap<>());
        } else {
            // A value from another store is queued here and settled at commit, unlike Realm, which
            // throws IllegalArgumentException when an object from another Realm instance is set on
            // a DynamicRealmObject.
            pendentes.add(new Object[]{linha, nome, valor});
        }
        alterado();
    }

    private boolean daqui(Object valor) {
        if (valor instanceof RealmObject) {
            return DONOS.get(valor) == this;
        }
        if (valor instanceof List) {
            for (Object item : (List<?>) valor) {
                if (DONOS.get(item) != this) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Removes a stored object from its class, from every list and link that holds it. */
    void apagar(RealmObject linha) {
        exigirTransacao();
        synchronized (this) {
            if (DONOS.get(linha) != this) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            for (RealmObjectSchema tabela : tabelas.values()) {
                removerIdentico(tabela.linhas, linha);
            }
            for (RealmObjectSchema tabela : tabelas.values()) {
                for (RealmObject outra : tabela.linhas) {
                    for (Map.Entry<String, Object> campo : valores(outra).entrySet()) {
                        if (campo.getValue() == linha) {
                            escrever(outra, campo.getKey(), null);
                        } else if (campo.getValue() instanceof RealmList) {
                            removerIdentico(((RealmList<?>) campo.getValue()).itens, linha);
                        }
                    }
                }
            }
            DONOS.remove(linha);
            REMOVIDOS.add(linha);
        }
        alterado();
    }

    private static void removerIdentico(List<?> lista, Object objeto) {
        for (int i = lista.size() - 1; i >= 0; i--) {
            if (lista.get(i) == objeto) {
                lista.remove(i);
            }
        }
    }

    synchronized RealmObject buscar(RealmObjectSchema tabela, String campo, Object valor) {
        for (RealmObject linha : tabela.linhas) {
            if (igual(ler(linha, campo), valor)) {
                return linha;
            }
        }
        return null;
    }

    // ---- fields

    /** Stored fields of a model class: not static, transient nor @Ignore, up to RealmObject. */
    static List<Field> campos(Class<?> classe) {
        return CAMPOS.computeIfAbsent(classe, c -> {
            List<Field> campos = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field campo : k.getDeclaredFields()) {
                    int m = campo.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !campo.isSynthetic()
                            && !campo.isAnnotationPresent(Ignore.class)) {
                        campo.setAccessible(true);
                        campos.add(campo);
                    }
                }
            }
            return campos;
        });
    }

    static String chaveDe(Class<?> classe) {
        for (Field campo : campos(classe)) {
            if (campo.isAnnotationPresent(PrimaryKey.class)) {
                return campo.getName();
            }
        }
        return null;
    }

    private static Field campo(Class<?> classe, String nome) {
        for (Field campo : campos(classe)) {
            if (campo.getName().equals(nome)) {
                return campo;
            }
        }
        throw new IllegalArgumentException("Field '" + nome + "' does not exist in " + classe.getSimpleName() + ".");
    }

    private static boolean ehLista(RealmObject linha, String nome) {
        return !(linha instanceof DynamicRealmObject) && RealmList.class.isAssignableFrom(campo(linha.getClass(), nome).getType());
    }

    /**
     * Reads check neither the thread nor whether a Realm is open, unlike Realm, which throws
     * IllegalStateException when a managed object is accessed from another thread.
     */
    static Object ler(RealmObject linha, String nome) {
        if (linha instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) linha).valores.get(nome);
        }
        try {
            return campo(linha.getClass(), nome).get(linha);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void escrever(RealmObject linha, String nome, Object valor) {
        if (linha instanceof DynamicRealmObject) {
            ((DynamicRealmObject) linha).valores.put(nome, valor);
            return;
        }
        Field campo = campo(linha.getClass(), nome);
        try {
            campo.set(linha, converter(valor, campo.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Field names of a stored object: the model's fields, or the schema's fields and the map's keys. */
    static Set<String> nomes(RealmObject linha) {
        Set<String> nomes = new LinkedHashSet<>();
        if (linha instanceof DynamicRealmObject) {
            Store store = DONOS.get(linha);
            RealmObjectSchema tabela = store == null ? null : store.tabelas.get(((DynamicRealmObject) linha).classe);
            if (tabela != null) {
                nomes.addAll(tabela.declarados.keySet());
            }
            nomes.addAll(((DynamicRealmObject) linha).valores.keySet());
        } else {
            for (Field campo : campos(linha.getClass())) {
                nomes.add(campo.getName());
            }
        }
        return nomes;
    }

    private static Map<String, Object> valores(RealmObject linha) {
        Map<String, Object> valores = new LinkedHashMap<>();
        for (String nome : nomes(linha)) {
            valores.put(nome, ler(linha, nome));
        }
        return valores;
    }

    private static Object converter(Object valor, Class<?> tipo) {
        if (!(valor instanceof Number)) {
            return valor;
        }
        Number n = (Number) valor;
        if (tipo == Long.class || tipo == long.class) {
            return n.longValue();
        } else if (tipo == Integer.class || tipo == int.class) {
            return n.intValue();
        } else if (tipo == Short.class || tipo == short.class) {
            return n.shortValue();
        } else if (tipo == Double.class || tipo == double.class) {
            return n.doubleValue();
        } else if (tipo == Float.class || tipo == float.class) {
            return n.floatValue();
        }
        return valor;
    }

    static <E> E instanciar(Class<E> classe) {
        try {
            Constructor<E> construtor = classe.getDeclaredConstructor();
            // setAccessible lets a model class with a private no-argument constructor be created,
            // unlike Realm, which requires model classes to declare a public no-argument
            // constructor.
            construtor.setAccessible(true);
            return construtor.newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(classe.getSimpleName() + " needs a constructor without arguments.", e);
        }
    }

    // ---- queries

    /** Numbers compare by value whatever their box; anything else by equals. */
    static boolean igual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return comparar(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    /** Sort order: null first, then numbers by value and other values by compareTo. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int comparar(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static List<RealmObject> ordenar(List<RealmObject> linhas, String campo, Sort ordem) {
        List<RealmObject> ordenadas = new ArrayList<>(linhas);
        Comparator<RealmObject> comparador = (a, b) -> comparar(ler(a, campo), ler(b, campo));
        ordenadas.sort(ordem == Sort.DESCENDING ? comparador.reversed() : comparador);
        return ordenadas;
    }

    /**
     * Values at the end of a field path such as "interacoes.interacao": a RealmList on the way
     * contributes each element, a null link ends that branch.
     */
    static List<Object> valoresDoCaminho(RealmObject linha, String caminho) {
        String[] partes = caminho.split("\\.");
        List<Object> atuais = Collections.singletonList(linha);
        for (int i = 0; i < partes.length; i++) {
            boolean ultimo = i == partes.length - 1;
            List<Object> proximos = new ArrayList<>();
            for (Object atual : atuais) {
                Object valor = ler((RealmObject) atual, partes[i]);
                if (!ultimo && valor instanceof List) {
                    proximos.addAll((List<?>) valor);
                } else if (ultimo || valor != null) {
                    proximos.add(valor);
                }
            }
            atuais = proximos;
        }
        return atuais;
    }

    static DynamicRealmObject dinamico(Object linha) {
        return linha instanceof DynamicRealmObject ? (DynamicRealmObject) linha : new DynamicRealmObject((RealmObject) linha);
    }

    static Object visao(RealmObject linha, boolean dinamico) {
        return dinamico ? dinamico(linha) : linha;
    }
}
