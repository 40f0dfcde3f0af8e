/*
 * Settings of a purifier, each paired with the key string that SettingKey.getKey returns. Several
 * keys differ in case from the constant names, such as "Workmode" and "Fanspeed", so a key cannot
 * be derived from name().
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PurifierSetting implements SettingKey {
    WorkMode("Workmode"),
    FanSpeed("Fanspeed"),
    QuietFan("QuietFan"),
    SafetyLock("SafetyLock"),
    LouverSwing("LouverSwing"),
    TargetHumidity("TargetHumidity"),
    /**
     * This is a separate constant from TargetHumidity, and each has its own key.
     */
    HumidityTarget("HumidityTarget"),
    Humidification("Humidification"),
    PMLeadingMode("PMLeadingMode"),
    Monitoring("Monitoring"),
    AQILight("AQILight"),
    Ionizer("Ionizer"),
    TemperatureTarget("TemperatureTarget"),
    Heating("Heating"),
    WaterTankLevelLow("WaterTankLevelLow"),
    UVWaterState("UVWaterState");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String key;

    PurifierSetting(String key) {
        this.key = key;
    }

    @Override
    public final String getKey() {
        return this.key;
    }
}
