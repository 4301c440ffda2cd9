/*
 * A singleton registry of Observer instances that delivers an ObserverType in three ways: to
 * observers of one exact class, to one given observer, or to every registered observer. Each loop
 * walks a copy of the list, so an onUpdate that adds or removes observers does not break it.
 * Exceptions from onUpdate are not caught and stop the remaining deliveries.
 */
package br.com.bravator.mobile.utils.component.observercomponent;

import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Observer;

import java.util.ArrayList;

public class EventTypeObserved extends EventTypeBase<Observer>{
    private static final EventTypeObserved INSTANCE = new EventTypeObserved();

    public static EventTypeObserved getInstance() {
        return INSTANCE;
    }

    public void notifyObserver(Class<? extends Observer> aClass, ObserverType type) {
        L.i("Notificando -> " + aClass.getSimpleName() + "  Tipo:" + type.toString());

        // Set once any observer matches, so a warning is logged only when none did.
        Boolean flag = false;
        for (Observer o : new ArrayList<>(observers)) {
            if(o.getClass().equals(aClass)){
                flag = true;
                o.onUpdate(type);
            }
        }
        if(!flag){
            L.w(aClass.getName() + " -> Não há registros deste tipo para serem notificados!");
        }
    }

    /**
     * Bypasses the list: the observer is called even if it was never registered.
     */
    public void BuildAndNotify(Observer observer, ObserverType type){
        L.i("Notificando -> " + observer.getClass().getSimpleName() + "  Tipo:" + type.toString());
        observer.onUpdate(type);
    }

    /**
     * Taking a parameter makes this an overload, not a clash with Object's final, no-argument
     * notifyAll.
     */
    public void notifyAll(ObserverType type) {
        notifyObservers(type);
    }

    private void notifyObservers(ObserverType type){
        L.i("Notificando todos ->  Tipo:" + type.toString());
        for (Observer observer : new ArrayList<>(observers)) {
            L.i("Notificando -> " + observer.getClass().getSimpleName() + "  Tipo:" + type.toString());
            observer.onUpdate(type);
        }
        L.i("Noticiação finalizada");
    }

}
