package br.com.bravator.mobile.utils.component.observercomponent.interfaces;

import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;

/**
 Interface para todos os observadores das notificações do aplicativo
 **/


public interface ObserverData {
   /**
    * data is whatever the notifier passed, possibly null. Cast it before use.
    */
   public void onUpdate(ObserverType type, Object data);
}
