/*
 * Builds a SnackbarType ordinal table in which only ERROR gets case 1; every other type stays 0
 * and takes the default branch.
 */
package app.sync;

import app.snackbar.SnackbarType;

// Switch indices for SnackbarType constants.
public abstract class SnackbarTypeMap {

   public static final int[] $SwitchMap$snackbar$SnackbarType;

   static {
      int[] mapping = new int[SnackbarType.values().length];
      try {
         mapping[SnackbarType.ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$snackbar$SnackbarType = mapping;
   }
}
