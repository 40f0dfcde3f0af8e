/*
 * Maps CallType ordinals to switch case numbers: DELTA_NIU_FIRMWARE_VERSIONS gets 1, every other
 * constant keeps 0, and a constant missing at run time is skipped by the catch.
 */
package app.dispatch5;

import app.ocp.CallType;

// Ordinal lookup table for switches over FirmwareRequestType.
public abstract class DeltaFirmwareSwitchMap {
   public static final int[] $SwitchMap$app$firmware$FirmwareRequestType;

   static {
      int[] map = new int[CallType.values().length];
      try {
         map[CallType.DELTA_NIU_FIRMWARE_VERSIONS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$firmware$FirmwareRequestType = map;
   }
}
