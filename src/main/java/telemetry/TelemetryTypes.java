package telemetry;

import qA.p_2;

public final class TelemetryTypes {
   // Builds the collection of event type names on class load; the result is not kept
   static {
      // Only side effects of this call matter, since nothing is assigned.
      p_2.N(new String[]{"view", "action", "resource", "long_task", "error", "rum"});
   }
}
