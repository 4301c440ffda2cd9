/*
 * Does the same as EventTypeObserved but passes an extra data object to onUpdate. It is a separate
 * singleton with its own list, so an observer registered here is not registered there. Unlike that
 * class, it logs no warning when no observer matches.
 */
package br.com.bravator.mobile.utils.component.observercomponent;

import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.ObserverData;

import java.util.ArrayList;

public class EventTypeObservedData extends EventTypeBase<ObserverData>{
  private static final EventTypeObservedData INSTANCE = new EventTypeObservedData();

    public static EventTypeObservedData getInstance() {
        return INSTANCE;
    }

    /**
     * data reaches each matching observer unchanged; nothing checks it, so null passes through.
     */
    public void notifyObserver(Class<? extends ObserverData> aClass, ObserverType type, Object data) {
       L.i("Notificando -> " + aClass.getSimpleName() + "  Tipo:" + type.toString());

        for (ObserverData o : new ArrayList<>(observers)) {
            if(o.getClass().equals(aClass)){
                o.onUpdate(type, data);
            }
        }
    }

    /**
     * Calls the given observer directly, whether or not it is registered.
     */
    public void BuildAndNotify(ObserverData observer, ObserverType type, Object data){
        L.i("Notificando -> " + observer.getClass().getSimpleName() + "  Tipo:" + type.toString());
        observer.onUpdate(type, data);
    }

    /**
     * Observers are called in insertion order.
     */
    public void notifyAll(ObserverType type, Object data) {
        L.i("Notificando todos ->  Tipo:" + type.toString());
        // Walking a copy lets an onUpdate change the registry without breaking this loop.
        for (ObserverData observer : new ArrayList<>(observers)) {
            L.i("Notificando -> " + observer.getClass().getSimpleName() + "  Tipo:" + type.toString());
            observer.onUpdate(type, data);
        }
        L.i("Noticiação finalizada");
    }

}
