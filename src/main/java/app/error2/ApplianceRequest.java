/*
 * Resolves ApplianceRemoval's lazy serializer delegate, so the serializer is built only on the
 * first call.
 */
package app.error2;

import kotlinx.serialization.KSerializer;

public final class ApplianceRequest {
   public final KSerializer serializer() {
      return (KSerializer) ((kotlin.Lazy) ApplianceRemoval.serializerLazy$delegate).getValue();
   }
}
