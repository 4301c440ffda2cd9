// Stand-in for Realm's class io.realm.RealmQuery.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Conditions over a class, a RealmResults or a RealmList. Conditions are joined by AND; or()
 * starts a new group, so a.b.or().c means (a AND b) OR c. A field may be a path through links and
 * lists ("interacoes.interacao"), matching when any object reached matches.
 */
public class RealmQuery<E> {

    private final Store store;
    private final Supplier<List<RealmObject>> base;
    private final boolean dinamico;
    private final List<List<Predicate<RealmObject>>> grupos = new ArrayList<>();

    RealmQuery(Store store, Supplier<List<RealmObject>> base, boolean dinamico) {
        this.store = store;
        this.base = base;
        this.dinamico = dinamico;
        grupos.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condicao(fieldName, valor -> Store.igual(valor, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condicao(fieldName, valor -> Store.igual(valor, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condicao(fieldName, valor -> Store.igual(valor, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condicao(fieldName, valor -> Store.igual(valor, value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.INSENSITIVE) {
            String procurado = value.toLowerCase(Locale.ROOT);
            return condicao(fieldName, valor -> valor instanceof String && ((String) valor).toLowerCase(Locale.ROOT).contains(procurado));
        }
        return condicao(fieldName, valor -> valor instanceof String && ((String) valor).contains(value));
    }

    public RealmQuery<E> or() {
        grupos.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this::executar, dinamico);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        List<RealmObject> linhas = executar();
        return linhas.isEmpty() ? null : (E) Store.visao(linhas.get(0), dinamico);
    }

    public long count() {
        return executar().size();
    }

    /**
     * An unknown field name is not caught when the condition is added; Store.ler throws only when
     * the query runs, unlike Realm, which rejects the field while the query is built.
     */
    private RealmQuery<E> condicao(String caminho, Predicate<Object> teste) {
        grupos.get(grupos.size() - 1).add(linha -> {
            for (Object valor : Store.valoresDoCaminho(linha, caminho)) {
                if (teste.test(valor)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    /**
     * Nothing here checks the thread or whether the Realm is still open, unlike Realm, which
     * throws IllegalStateException for a query run from another thread.
     */
    private List<RealmObject> executar() {
        List<RealmObject> achadas = new ArrayList<>();
        for (RealmObject linha : base.get()) {
            if (!Store.valido(linha)) {
                continue;
            }
            for (List<Predicate<RealmObject>> grupo : grupos) {
                if (grupo.stream().allMatch(p -> p.test(linha))) {
                    achadas.add(linha);
                    break;
                }
            }
        }
        return achadas;
    }
}
