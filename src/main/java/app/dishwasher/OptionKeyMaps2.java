package app.dishwasher;

import settings.SettingType;

/** Ordinal lookup table for switches over {@link SettingType}. */
public abstract class OptionKeyMaps2 {
  /**
   * Same settings as OptionKeyMaps, but Program is case 6 here and the following options shift
   * down one.
   */
  public static final int[] $SwitchMap$settings$SettingType;

  static {
    // Built once at class load and sized from values(), so every run-time ordinal is in range.
    int[] settingTypes = new int[SettingType.values().length];
    try {
      settingTypes[SettingType.GlassCareOption.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.SprayZoneOption.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.ExtraPowerOption.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.ExtraSilentOption.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.SanitizeOption.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.Program.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.OneRackOption.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.ZoneCleanOption.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.XtraDryOption.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {}
    try {
      settingTypes[SettingType.StartTime.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$settings$SettingType = settingTypes;
  }
}
