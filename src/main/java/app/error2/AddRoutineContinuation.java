/*
 * Supplies the shared WifiNetworkSerializer singleton each time serializer() is called.
 */
package app.error2;

import kotlinx.serialization.KSerializer;
import provisioning.ecp.WifiNetworkSerializer;

public final class AddRoutineContinuation {
   public final KSerializer serializer() {
      return WifiNetworkSerializer.INSTANCE;
   }
}
