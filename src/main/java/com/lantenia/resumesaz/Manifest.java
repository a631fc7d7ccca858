/*
 * Declares one permission-name string constant, C2D_MESSAGE, for the package.
 */
package com.lantenia.resumesaz;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = ".permission.C2D_MESSAGE";
  }
}
