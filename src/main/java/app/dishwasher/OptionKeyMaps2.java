/*
 * Holds the same ten OptionKey constants as OptionKeyMaps but numbers them in a different order,
 * so the two tables are not interchangeable. Program reads 6 here, and OneRackOption,
 * ZoneCleanOption and XtraDryOption each move up by one to 7, 8 and 9. The table is built once at
 * class initialization, keys not listed read 0, and a key absent at run time is skipped.
 */
package app.dishwasher;

import componentvalue.OptionKey;

/** Ordinal lookup table for switches over {@link SettingType}. */
public abstract class OptionKeyMaps2 {
  /**
   * A switch reading this table must use these numbers: SanitizeOption is 5, Program 6,
   * XtraDryOption 9 and StartTime 10.
   */
  public static final int[] $SwitchMap$settings$SettingType;

  static {
    int[] settingTypes = new int[OptionKey.values().length];
    try {
      settingTypes[OptionKey.GlassCareOption.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.SprayZoneOption.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.ExtraPowerOption.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.ExtraSilentOption.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.SanitizeOption.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.Program.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.OneRackOption.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.ZoneCleanOption.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.XtraDryOption.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.StartTime.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$settings$SettingType = settingTypes;
  }
}
