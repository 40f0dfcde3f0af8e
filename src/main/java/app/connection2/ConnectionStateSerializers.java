/*
 * Returns the shared ConnectionStateSerializer instance as a kotlinx.serialization KSerializer.
 */
package app.connection2;

import kotlinx.serialization.KSerializer;

public final class ConnectionStateSerializers {
   public final KSerializer serializer() {
      return ConnectionStateSerializer.INSTANCE;
   }
}
