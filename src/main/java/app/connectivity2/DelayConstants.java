/*
 * Holds two Kotlin Duration values, 50 and 100 milliseconds, that are set once when the class
 * loads.
 */
package app.connectivity2;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

public abstract class DelayConstants {
   public static final long longDelay;
   public static final long shortDelay;

   static {
      Duration.Companion companion = Duration.Companion;
      DurationUnit unit = DurationUnit.MILLISECONDS;
      // The fields are long because Duration is a value class and Java sees its raw encoding, so
      // the number is not a plain count of milliseconds.
      shortDelay = DurationKt.toDuration(50, unit);
      longDelay = DurationKt.toDuration(100, unit);
   }
}
