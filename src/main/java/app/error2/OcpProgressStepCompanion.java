/*
 * Delegates to the companion of OcpProgressStep to get the serializer, rather than naming a
 * singleton.
 */
package app.error2;

import kotlinx.serialization.KSerializer;

public final class OcpProgressStepCompanion {
   public final KSerializer serializer() {
      return OcpProgressStep.Companion.serializer();
   }
}
