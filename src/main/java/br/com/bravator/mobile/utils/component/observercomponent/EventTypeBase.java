/*
 * A generic registry for a list of observers of type T that subclasses deliver to; it only adds,
 * removes and clears entries. The list keeps insertion order, allows duplicates and is not
 * synchronized.
 */
package br.com.bravator.mobile.utils.component.observercomponent;

import br.com.bravator.mobile.utils.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 *         Implementação padrão de um Publish Subscriber .
 **/
public class EventTypeBase<T> {

    protected List<T> observers;

    public EventTypeBase(){
        observers = new ArrayList<>();
    }

    public void clear() {
        L.i("Limpando todos observers");
        if (observers != null) {
            observers.clear();
        }
    }

    public void addObserver(T obs) {
        // A null obs throws NullPointerException here, before anything is added.
        L.i("Adicionando observer -> " + obs.getClass().getSimpleName());
        // There is no duplicate check, so an observer added twice is notified twice.
        observers.add(obs);
    }

    public void removeObserver(T obs) {
        L.i("Removendo observer -> " + obs.getClass().getSimpleName());
        // remove uses equals and drops only the first matching occurrence.
        if (observers.contains(obs)) {
            observers.remove(obs);
        }
    }
    /**
     * Matches the exact runtime class, so instances of subclasses of aClass stay registered; the
     * iterator's remove avoids ConcurrentModificationException.
     */
    public void removeObserver(Class<?> aClass){
        try {
            Iterator<T> it = observers.iterator();
            while(it.hasNext()){
                T o = it.next();
                if(o.getClass().equals(aClass)){
                    it.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
