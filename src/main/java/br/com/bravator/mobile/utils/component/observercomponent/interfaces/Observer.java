package br.com.bravator.mobile.utils.component.observercomponent.interfaces;

import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;

/**
 Interface para todos os observadores das notificações do aplicativo
 **/


public interface Observer {
   /**
    * Called on the notifying thread, once per matching registration.
    */
   void onUpdate(ObserverType type);
}
