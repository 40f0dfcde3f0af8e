package app.capabilities2;

import wellbeing.SettingKey;

/**
 * Components of an air conditioner's capabilities document; the key is the component's name
 * there. The status light of some projects is the LED light of others. Written in Java so that
 * the key is both the SettingKey getter and, for Kotlin callers, the key property.
 */
public enum CapabilityKey implements SettingKey {
    APPLIANCE_STATE("applianceState"),
    Mode("mode"),
    FanSpeedSetting("fanSpeedSetting"),
    TargetTemperatureC("targetTemperatureC"),
    TargetTemperatureF("targetTemperatureF"),
    StartTime("startTime"),
    StopTime("stopTime"),
    Eco("eco"),
    Turbo("turbo"),
    SELF_DRY("selfDry"),
    Diffuse("diffuse"),
    VerticalSwing("verticalSwing"),
    HorizontalSwing("horizontalSwing"),
    Ionizer("cleanAirMode"),
    LedLight("ledLight"),
    StatusLight("statusLight"),
    // Keys of the components below as the appliance's reported properties name them
    // (app.properties.DeviceProperty, wellbeing.WellbeingSettingKey).
    UiLockMode("uiLockMode"),
    SleepMode("sleepMode"),
    DISPLAY_LIGHT("displayLight"),
    AUTO_SENSE("autoSenseMode"),
    COMFORT_AIR("comfortAir"),
    FLAP_POSITION("flapPosition"),
    SOUND_VOLUME("soundVolume"),
    SelfClean("autoCleanTrigger"),
    SELF_CLEAN_SEA("iClean"),
    HepaFilterChangeThreshold("hEPAFilterChangeThreshold");

    private final String key;

    CapabilityKey(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
