/*
 * Builds a table at class load that maps NetworkEvent ordinals to case numbers 1 and 2. Other
 * ordinals stay 0, and a constant missing at run time is skipped rather than failing the load.
 */
package app.connectivity2;

// Ordinal lookup table for switching over NetworkEvent
public abstract class NetworkEventMapper {
   public static final int[] $SwitchMap$app$connectivity2$NetworkEvent;

   static {
      int[] map = new int[NetworkEvent.values().length];
      try {
         map[NetworkEvent.NewActiveNetworkAvailable.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[NetworkEvent.CurrentActiveNetworkLost.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$connectivity2$NetworkEvent = map;
   }
}
