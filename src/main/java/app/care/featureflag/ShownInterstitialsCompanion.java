/*
 * Hands out the single ShownInterstitialsSerializer instance as a KSerializer.
 */
package app.care.featureflag;

import kotlinx.serialization.KSerializer;

public final class ShownInterstitialsCompanion {

   public final KSerializer serializer() {
      return ShownInterstitialsSerializer.INSTANCE;
   }

}
