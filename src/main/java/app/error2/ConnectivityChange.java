/*
 * Gives out the OcpConnectResponseSerializer singleton when serializer() is called.
 */
package app.error2;

import kotlinx.serialization.KSerializer;

public final class ConnectivityChange {
   public final KSerializer serializer() {
      return OcpConnectResponseSerializer.INSTANCE;
   }
}
