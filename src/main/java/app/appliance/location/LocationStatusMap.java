/*
 * Builds a table indexed by LocationErrorType ordinal, so a switch over an error reads its case
 * number from the slot at that constant's ordinal.
 */
package app.appliance.location;

import app.device.LocationErrorType;

// Switch indices for LocationError constants.
public abstract class LocationStatusMap {

   public static final int[] $SwitchMap$geolocation$LocationError;

   static {
      // Slots for constants not listed stay 0, which sends a switch to its default branch; a
      // missing constant is caught as NoSuchFieldError and its slot likewise stays 0.
      int[] mapping = new int[LocationErrorType.values().length];
      try {
         mapping[LocationErrorType.PERMISSION_NOT_GRANTED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LocationErrorType.PERMISSION_DENIED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LocationErrorType.NO_LOCATION_DATA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LocationErrorType.NO_CONTEXT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$geolocation$LocationError = mapping;
   }
}
