/*
 * Returns the static ApplianceListSerializer instance as this type's KSerializer.
 */
package app.connectivity;

import kotlinx.serialization.KSerializer;

public final class ConnectionStatusSerializers {
   public final KSerializer serializer() {
      return ApplianceListSerializer.INSTANCE;
   }
}
