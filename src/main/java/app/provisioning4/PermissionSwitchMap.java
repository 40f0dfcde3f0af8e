/*
 * Builds a lookup table from PermissionType ordinals to case numbers 1 to 6, in the order
 * NEARBY_DEVICES, ALWAYS_LOCATION, LOCATION, BLUETOOTH, LOCAL_NETWORK, CAMERA; any other constant
 * maps to 0.
 */
package app.provisioning4;

import app.permissions.PermissionType;

public abstract class PermissionSwitchMap {
   public static final int[] $SwitchMap$permission$PermissionType;

   static {
      int[] ordinals = new int[PermissionType.values().length];
      // Each entry is set in its own try block, so a constant absent at runtime throws
      // NoSuchFieldError, is skipped and leaves its slot at 0 without stopping the entries after
      // it.
      try {
         ordinals[PermissionType.NEARBY_DEVICES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PermissionType.ALWAYS_LOCATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PermissionType.LOCATION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PermissionType.BLUETOOTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PermissionType.LOCAL_NETWORK.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[PermissionType.CAMERA.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$permission$PermissionType = ordinals;
   }
}
