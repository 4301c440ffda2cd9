/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package br.com.bravator.mobile;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "br.com.bravator.mobile.permission.C2D_MESSAGE";
  }
}
