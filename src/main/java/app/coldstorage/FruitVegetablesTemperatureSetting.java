/*
 * Models the fruit and vegetable drawer setting, with a fixed range Temperature(2, 36) and drawer
 * text keys. Its value, text and equality all rest on realTemperature alone.
 */
package app.coldstorage;

import app.api.Keys;
import app.filter.Temperature;

public final class FruitVegetablesTemperatureSetting extends TasteItem {
  // Fields
  public final double realTemperature;

  // Constructor
  public FruitVegetablesTemperatureSetting(double realTemperature) {
    super(new Temperature(2, 36), Keys.keyOf("ColdStorage_MultiChillDrawer_2_Header"),
        Keys.keyOf("ColdStorage_MultiChillDrawer_2_Body"), realTemperature);
    // The value is kept here as well as passed to TasteItem, so getTemperature and equals read
    // this copy.
    this.realTemperature = realTemperature;
  }

  // Getters
  @Override
  public final double getTemperature() {
    return this.realTemperature;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("FruitVegetables(realTemperature=").append(this.realTemperature).append(')');
    return sb.toString();
  }

  @Override
  public final int hashCode() {
    return Double.hashCode(this.realTemperature);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FruitVegetablesTemperatureSetting)) {
      return false;
    }
    FruitVegetablesTemperatureSetting o = (FruitVegetablesTemperatureSetting) other;
    // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps it
    // consistent with Double.hashCode.
    return Double.compare(this.realTemperature, o.realTemperature) == 0;
  }
}
