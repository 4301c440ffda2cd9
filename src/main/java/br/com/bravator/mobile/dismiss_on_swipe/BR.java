/*
 * Holds fixed integer identifiers 0, 1 and 2 as public constants.
 */
package br.com.bravator.mobile.dismiss_on_swipe;

public class BR {
  public static final int _all = 0;
  public static final int download = 1;
  public static final int protocolo = 2;
}
