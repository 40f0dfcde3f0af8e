/*
 * Returns the SupportedNetworkSpecificationsSerializer singleton each time serializer() is called.
 */
package app.error2;

import kotlinx.serialization.KSerializer;

public final class SupportedNetworkSpecificationsCompanion {
   public final KSerializer serializer() {
      return SupportedNetworkSpecificationsSerializer.INSTANCE;
   }
}
