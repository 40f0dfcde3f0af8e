/*
 * Builds a lookup table from PermissionType ordinals to case numbers, where BLUETOOTH gives 1,
 * LOCAL_NETWORK gives 2 and every other constant stays 0. A constant missing at runtime throws
 * NoSuchFieldError, which is caught so its slot keeps 0.
 */
package app.provisioning4;

import app.permissions.PermissionType;

public abstract class ConnectivitySwitchMap {
   public static final int[] $SwitchMap$permission$PermissionType;

   static {
      int[] ordinals = new int[PermissionType.values().length];
      try {
         ordinals[PermissionType.BLUETOOTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PermissionType.LOCAL_NETWORK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$permission$PermissionType = ordinals;
   }
}
