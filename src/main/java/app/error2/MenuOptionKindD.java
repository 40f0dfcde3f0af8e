/*
 * Returns the OcpCalneTecSerializer singleton from its serializer() accessor.
 */
package app.error2;

import kotlinx.serialization.KSerializer;

public final class MenuOptionKindD {
   public final KSerializer serializer() {
      return OcpCalneTecSerializer.INSTANCE;
   }
}
