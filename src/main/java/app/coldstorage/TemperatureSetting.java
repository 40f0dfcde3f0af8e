package app.coldstorage;

import app.api.TextKey;
import app.filter.Temperature;

/**
 * A selectable temperature preset; withOffset returns an adjusted setting rather than changing
 * this one.
 */
public interface TemperatureSetting {
  TextKey getTitle();

  String getLabelKey();

  double getTemperature();

  /** The setting's temperature (the same as getTemperature), as the fridge state mapper reads it. */
  default double temperature() {
    return getTemperature();
  }

  String formatTemperature(Temperature range);

  boolean isSelectable();

  TemperatureSetting withOffset(int offset);

  String formatValue(Temperature range);

  Temperature getRange();

  TextKey getDescription();
}
