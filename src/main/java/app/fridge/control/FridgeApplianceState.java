/*
 * Holds the fridge reducer state as three final fields: the chosen drink size, the drink
 * temperature and a flag for a freezer temperature change in progress. A state is never altered in
 * place; a change builds a new instance, and copy lets a caller choose field by field between the
 * old state and new arguments. equals and hashCode cover all three fields, so states with the same
 * values are interchangeable.
 */
package app.fridge.control;

import app.coldstorage.CavitySize;
import app.coldstorage.TempLevel;
import app.wellbeing.reducer.State;

public final class FridgeApplianceState implements State {
   public final CavitySize drinkSize;
   public final TempLevel drinkTemperature;
   public final boolean isFreezerModeWithTemperatureChangedInProgress;

   public FridgeApplianceState(CavitySize drinkSize, TempLevel drinkTemperature, boolean isFreezerModeWithTemperatureChangedInProgress) {
      this.drinkSize = drinkSize;
      this.drinkTemperature = drinkTemperature;
      this.isFreezerModeWithTemperatureChangedInProgress = isFreezerModeWithTemperatureChangedInProgress;
   }

   // Each set bit of mask (1, 2, 4) keeps the matching value of state instead of the argument.
   public static FridgeApplianceState copy(FridgeApplianceState state, CavitySize drinkSize, TempLevel drinkTemperature, boolean isFreezerModeWithTemperatureChangedInProgress, int mask) {
      // For example, mask 5 (bits 1 and 4) keeps the drinkSize and flag of state and takes
      // drinkTemperature from the argument; mask 7 yields a state equal to state; with mask 0,
      // state is never read and may be null.
      CavitySize newDrinkSize = (mask & 1) != 0 ? state.drinkSize : drinkSize;
      TempLevel newDrinkTemperature = (mask & 2) != 0 ? state.drinkTemperature : drinkTemperature;
      boolean newInProgress = (mask & 4) != 0 ? state.isFreezerModeWithTemperatureChangedInProgress : isFreezerModeWithTemperatureChangedInProgress;
      return new FridgeApplianceState(newDrinkSize, newDrinkTemperature, newInProgress);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FridgeApplianceState)) {
         return false;
      }
      FridgeApplianceState that = (FridgeApplianceState) other;
      // Size and temperature are compared by reference, not through equals.
      if (this.drinkSize != that.drinkSize) {
         return false;
      }
      if (this.drinkTemperature != that.drinkTemperature) {
         return false;
      }
      return this.isFreezerModeWithTemperatureChangedInProgress == that.isFreezerModeWithTemperatureChangedInProgress;
   }

   @Override
   public final int hashCode() {
      CavitySize size = this.drinkSize;
      int hash = (size == null ? 0 : size.hashCode()) * 31;
      TempLevel temperature = this.drinkTemperature;
      // Fields combine as (31*h(size)+h(temp))*31+Boolean.hashCode(flag); with both values null,
      // that is 1237 when the flag is false and 1231 when it is true.
      int combined = (hash + (temperature != null ? temperature.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.isFreezerModeWithTemperatureChangedInProgress) + combined;
   }

   @Override
   public final String toString() {
      return "FridgeApplianceState(drinkSize=" + this.drinkSize + ", drinkTemperature=" + this.drinkTemperature + ", isFreezerModeWithTemperatureChangedInProgress=" + this.isFreezerModeWithTemperatureChangedInProgress + ")";
   }
}
