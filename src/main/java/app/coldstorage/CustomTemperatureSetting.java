/*
 * Supplies a custom temperature setting. DEFAULT pairs range Temperature(0, 32) with the custom
 * title, a dash description and temperature 0.0.
 */
package app.coldstorage;

import app.api.Keys;
import app.api.TextKey;
import app.filter.Temperature;

public final class CustomTemperatureSetting extends TasteItem {
  // Fields
  public static final CustomTemperatureSetting DEFAULT;

  // Static Init
  static {
    Temperature range = new Temperature(0, 32);
    TextKey title = Keys.keyOf("Custom_Title");
    TextKey description = Keys.keyOf("General_Dash");
    DEFAULT = new CustomTemperatureSetting(range, title, description, 0.0);
  }

  // Constructor
  public CustomTemperatureSetting(Temperature range, TextKey title, TextKey description, double temperature) {
    // All four values pass to TasteItem unchanged, and this class stores nothing of its own.
    super(range, title, description, temperature);
  }
}
