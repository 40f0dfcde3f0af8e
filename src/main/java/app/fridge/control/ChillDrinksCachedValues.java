/*
 * An action carrying the chosen drink size and temperature; it compares by value and allows either
 * field to be null.
 */
package app.fridge.control;

import app.coldstorage.CavitySize;
import app.coldstorage.TempLevel;

public final class ChillDrinksCachedValues extends ApplianceSimpleAction {
   public final CavitySize selectedDrinkSize;
   public final TempLevel selectedDrinkTemperature;

   public ChillDrinksCachedValues(CavitySize selectedDrinkSize, TempLevel selectedDrinkTemperature) {
      this.selectedDrinkSize = selectedDrinkSize;
      this.selectedDrinkTemperature = selectedDrinkTemperature;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ChillDrinksCachedValues)) {
         return false;
      }
      ChillDrinksCachedValues that = (ChillDrinksCachedValues) other;
      // Both fields are compared with != and ==, that is, by reference rather than through equals.
      if (this.selectedDrinkSize != that.selectedDrinkSize) {
         return false;
      }
      return this.selectedDrinkTemperature == that.selectedDrinkTemperature;
   }

   @Override
   public final int hashCode() {
      CavitySize size = this.selectedDrinkSize;
      // A null field counts as 0, so size S and temperature T give 31*hash(S)+hash(T), and two
      // nulls give 0.
      int hash = (size == null ? 0 : size.hashCode()) * 31;
      TempLevel temperature = this.selectedDrinkTemperature;
      return hash + (temperature != null ? temperature.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "SetChillDrinksCachedValues(selectedDrinkSize=" + this.selectedDrinkSize + ", selectedDrinkTemperature=" + this.selectedDrinkTemperature + ")";
   }
}
