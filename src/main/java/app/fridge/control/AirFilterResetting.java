/*
 * A filter-reset state for the air filter that carries whether the reset began from the guide;
 * instances compare by that flag.
 */
package app.fridge.control;

public final class AirFilterResetting extends FilterResettingState {
   /**
    * Both flags are set from the one constructor argument and are final, so they always agree.
    */
   public final boolean isResetFilterFromGuide;
   /** The same flag under the name the fridge screens read it by. */
   public final boolean resetFilterFromGuide;

   public AirFilterResetting(boolean isResetFilterFromGuide) {
      this.isResetFilterFromGuide = isResetFilterFromGuide;
      this.resetFilterFromGuide = isResetFilterFromGuide;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AirFilterResetting)) {
         return false;
      }
      AirFilterResetting that = (AirFilterResetting) other;
      // Only isResetFilterFromGuide is compared, which is enough because resetFilterFromGuide
      // always holds the same value; hashCode uses the same field, so equal objects hash alike.
      return this.isResetFilterFromGuide == that.isResetFilterFromGuide;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isResetFilterFromGuide);
   }

   @Override
   public final String toString() {
      return "AirFilterResetting(isResetFilterFromGuide=" + this.isResetFilterFromGuide + ")";
   }
}
