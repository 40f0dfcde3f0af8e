package app.connectivity2;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import app.screens2.DurationFactory;

public abstract class DelayConstants {
   public static final long longDelay;
   public static final long shortDelay;

   static {
      // Fixed delays in milliseconds: shortDelay is 50, longDelay is 100.
      Duration.Companion companion = Duration.Companion;
      DurationUnit unit = DurationUnit.MILLISECONDS;
      shortDelay = DurationFactory.toDuration(50, unit);
      longDelay = DurationFactory.toDuration(100, unit);
   }
}
