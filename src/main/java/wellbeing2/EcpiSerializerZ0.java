/*
 * Returns the shared SaveRoutineContinuation instance as this type's KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class EcpiSerializerZ0 {
   public final KSerializer serializer() {
      return SaveRoutineContinuation.INSTANCE;
   }
}
