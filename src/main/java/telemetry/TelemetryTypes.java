package telemetry;

import kotlin.collections.ArraysKt;

public final class TelemetryTypes {
   // Builds the collection of event type names on class load; the result is not kept
   static {
      // Only side effects of this call matter, since nothing is assigned.
      ArraysKt.toSet(new String[]{"view", "action", "resource", "long_task", "error", "rum"});
   }
}
