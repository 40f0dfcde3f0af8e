/*
 * Maps OcpNiuEventType ordinals to switch cases: SUCCESS is case 1, and every other constant stays
 * at 0, which matches no case label.
 */
package app.dispatch5;

import app.ocp.OcpNiuEventType;

// Ordinal lookup table for switches over RequestStatus.
public abstract class ResultSwitchMap {
   public static final int[] $SwitchMap$app$firmware$RequestStatus;

   static {
      int[] map = new int[OcpNiuEventType.values().length];
      try {
         map[OcpNiuEventType.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$firmware$RequestStatus = map;
   }
}
