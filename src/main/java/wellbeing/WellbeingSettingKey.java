/*
 * Maps each wellbeing setting to the string key that SettingKey.getKey returns; most keys are the
 * constant name with a lowercase first letter.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WellbeingSettingKey implements SettingKey
{
    Mode("mode"),
    OperativeMode("operativeMode"),
    FanSpeedSetting("fanSpeedSetting"),
    SleepMode("sleepMode"),
    UiLockMode("uiLockMode"),
    VerticalSwing("verticalSwing"),
    TargetHumidity("targetHumidity"),
    DisplayLight("displayLight"),
    StartTime("startTime"),
    StopTime("stopTime"),
    /**
     * Here, as with HepaFilterChangeThreshold, the key is not simply the constant name with a
     * lowercase first letter, so code must use getKey rather than name().
     */
    Ionizer("cleanAirMode"),
    HepaFilterChangeThreshold("hEPAFilterChangeThreshold"),
    Pm25Approximate("pm25Approximate");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String key;

    WellbeingSettingKey(String key)
    {
        this.key = key;
    }

    @Override
    public final String getKey()
    {
        return this.key;
    }
}
