/*
 * Maps Lifecycle.Event ordinals to switch case numbers: ON_START gets 1 and every other event
 * stays 0, so only ON_START matches a case.
 */
package app.filter.indicator;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      int[] ordinals = new int[Lifecycle.Event.values().length];
      try {
         ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
   }
}
