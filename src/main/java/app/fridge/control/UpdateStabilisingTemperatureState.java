/*
 * An action reporting whether temperature stabilising is running; instances compare and hash by
 * that single flag.
 */
package app.fridge.control;

public final class UpdateStabilisingTemperatureState extends ApplianceAction {
   public final boolean isRunning;

   public UpdateStabilisingTemperatureState(boolean isRunning) {
      this.isRunning = isRunning;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UpdateStabilisingTemperatureState)) {
         return false;
      }
      UpdateStabilisingTemperatureState that = (UpdateStabilisingTemperatureState) other;
      return this.isRunning == that.isRunning;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible actions
      // always hash apart.
      return Boolean.hashCode(this.isRunning);
   }

   @Override
   public final String toString() {
      return "UpdateStabilisingTemperatureState(isRunning=" + this.isRunning + ")";
   }
}
