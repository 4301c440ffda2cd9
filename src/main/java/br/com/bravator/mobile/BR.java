/*
 * Integer ids, counted from zero, that name the data binding properties.
 */
package br.com.bravator.mobile;

public class BR {
    public static final int _all = 0;
    public static final int download = 1;
    public static final int protocolo = 2;
}
