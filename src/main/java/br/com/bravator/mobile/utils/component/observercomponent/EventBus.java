/*
 * A single shared publish/subscribe hub that routes objects to handler methods found by
 * reflection. register scans a subscriber's public methods, inherited ones included, for the
 * Subscriber annotation and caches them under that subscriber object. post then calls every cached
 * method whose single parameter type accepts the posted object's runtime class. One static lock
 * guards the map across all three calls, and an object stays in the map until unregister removes
 * it.
 */
package br.com.bravator.mobile.utils.component.observercomponent;

import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Subscriber;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventBus {
    /**
     * Created eagerly when the class loads, so every caller of getInstance gets this same object.
     */
    private static final EventBus _INSTANCE = new EventBus();

    public static synchronized EventBus getInstance() {
        return _INSTANCE;
    }

    /**
     * HashMap keys use the subscriber's equals and hashCode, so two equal subscribers share one
     * entry.
     */
    private Map<Object, List<Method>> _subscribers = new HashMap<>();
    private static final Object lock = new Object();

    public void register(Object subscriber) {
        synchronized (lock) {
            // A repeat register keeps the first method list, so a subscriber is never added, or
            // called, twice.
            if (!_subscribers.containsKey(subscriber)) {
                _subscribers.put(subscriber, getSubscribedAllMethods(subscriber));
            }
        }
    }

    private List<Method> getSubscribedAllMethods(Object subscriber) {
        List<Method> subscribedMethods = new ArrayList<>();

        // getMethods returns only public methods, so an annotated private or protected method is
        // never found and never called.
        Method[] methods = subscriber.getClass().getMethods();

        for (Method mt : methods) {
            if (mt.isAnnotationPresent(Subscriber.class)) {
                subscribedMethods.add(mt);
            }
        }

        return subscribedMethods;
    }

    public void unregister(Object subscriber) {
        synchronized (lock) {
            if (_subscribers.containsKey(subscriber)) {
                _subscribers.remove(subscriber);
            }
        }
    }

    /**
     * The lock is held for the whole delivery, so register, unregister and post on other threads
     * wait until every handler returns. Delivery walks a copy, so a handler may register or
     * unregister on this thread.
     */
    public void post(Object o) {
        synchronized (lock) {
            Iterator<Map.Entry<Object, List<Method>>> it = new ArrayList<>(_subscribers.entrySet()).iterator();
            while (it.hasNext()) {
                Map.Entry<Object, List<Method>> metodosSet = it.next();

                for (Method method : metodosSet.getValue()) {
                    // A handler taking Object matches every post, while one taking String matches
                    // post("x") but not post(5); annotated methods with zero or two parameters are
                    // skipped.
                    if (isValidMethod(method, o)) {
                        try {
                            method.invoke(metodosSet.getKey(), o);

                        } catch (Exception e) {
                            // Failures inside a handler are logged, and delivery goes on to the
                            // next method.
                            L.e(e.toString());
                        }
                    }
                }
            }
        }
    }

    private boolean isValidMethod(Method mt, Object obj) {
        Class<?>[] params = mt.getParameterTypes();
        // post(null) throws NullPointerException here, outside the try, so it escapes post.
        return (params.length == 1) && (params[0].isAssignableFrom(obj.getClass()));
    }
}
