/*
 * Returns the single shared WellbeingDehumidifierNetworkInterfaceEntitySerializer instance, typed
 * as a kotlinx KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class WellbeingDehumidifierNetworkInterfaceEntityCompanion {
   public final KSerializer serializer() {
      return WellbeingDehumidifierNetworkInterfaceEntitySerializer.INSTANCE;
   }
}
