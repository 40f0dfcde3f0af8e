/*
 * Hands out the single ShownFeatureFlagsSerializer instance as a KSerializer.
 */
package app.care.featureflag;

import kotlinx.serialization.KSerializer;

public final class ShownFeatureFlagsCompanion {

   public final KSerializer serializer() {
      return ShownFeatureFlagsSerializer.INSTANCE;
   }

}
