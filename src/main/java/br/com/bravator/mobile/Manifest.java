package br.com.bravator.mobile;

public final class Manifest {
  public static final class permission {
    /**
     * Permission name prefixed with the application id; it must stay in step with APPLICATION_ID.
     */
    public static final String C2D_MESSAGE = "br.com.bravator.mobile.permission.C2D_MESSAGE";
  }
}
