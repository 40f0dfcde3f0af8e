/*
 * An action carrying one in-progress flag; two instances are equal exactly when their flags match,
 * and the hash follows the same flag.
 */
package app.fridge.control;

public final class SetFreezerTemperatureChanging extends ApplianceAction {
   public final boolean inProgress;

   public SetFreezerTemperatureChanging(boolean inProgress) {
      this.inProgress = inProgress;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SetFreezerTemperatureChanging)) {
         return false;
      }
      SetFreezerTemperatureChanging that = (SetFreezerTemperatureChanging) other;
      return this.inProgress == that.inProgress;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible values always
      // hash apart.
      return Boolean.hashCode(this.inProgress);
   }

   @Override
   public final String toString() {
      return "SetIsFreezerModeWithTemperatureChangedInProgress(inProgress=" + this.inProgress + ")";
   }
}
