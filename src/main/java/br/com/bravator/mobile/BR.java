package br.com.bravator.mobile;

/**
 * Field ids for data binding; _all (0) signals that every bound property changed.
 */
public class BR {
    public static final int _all = 0;
    public static final int download = 1;
    public static final int protocolo = 2;
}
