/*
 * Returns the shared DeleteRoutineContinuation instance as this type's KSerializer.
 */
package wellbeing2;

import kotlinx.serialization.KSerializer;

public final class DeleteRoutineCompanion {
   public final KSerializer serializer() {
      return DeleteRoutineContinuation.INSTANCE;
   }
}
