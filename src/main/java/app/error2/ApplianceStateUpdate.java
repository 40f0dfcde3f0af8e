/*
 * Resolves the lazily created serializer held by ApplianceDisconnect; it is created only on first
 * access and reused after that.
 */
package app.error2;

import kotlinx.serialization.KSerializer;

public final class ApplianceStateUpdate {
   public final KSerializer serializer() {
      return (KSerializer) ((kotlin.Lazy) ApplianceDisconnect.serializerLazy$delegate).getValue();
   }
}
