/*
 * Maps OptionKey ordinals to case numbers 1 through 10 in one table, built once at class
 * initialization, so a switch can branch on an int instead of the enum. Keys that are not listed
 * read 0 because the array spans every OptionKey constant. Each store has its own NoSuchFieldError
 * catch, so a key missing at run time is skipped and the rest are still filled.
 */
package app.dishwasher;

import componentvalue.OptionKey;

/** Ordinal lookup table for switches over {@link SettingType}. */
public abstract class OptionKeyMaps {
  /**
   * Indexed by OptionKey ordinal: GlassCareOption reads 1, XtraDryOption 8, Program 9 and
   * StartTime 10.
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
      settingTypes[OptionKey.OneRackOption.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.ZoneCleanOption.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.XtraDryOption.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.Program.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[OptionKey.StartTime.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$settings$SettingType = settingTypes;
  }
}
