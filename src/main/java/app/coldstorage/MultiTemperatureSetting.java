package app.coldstorage;

/**
 * A temperature setting that groups several items.
 */
public interface MultiTemperatureSetting extends TemperatureSetting {
  java.util.List<? extends TemperatureSetting> getItems();
}
