/*
 * Names the controls of an appliance, and each control carries a title key string. Function and
 * Mode share "Mode", and TargetHumidityInt differs from TargetHumidity only by a lowercase first
 * letter.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ControlName {
    Function("Mode"),
    Mode("Mode"),
    OperativeMode("OperativeMode"),
    TargetHumidity("TargetHumidity"),
    TargetHumidityInt("targetHumidity"),
    FanSpeedSetting("FanSpeedSetting"),
    CleanAirMode("CleanAirMode"),
    VerticalSwing("VerticalSwing"),
    ExecuteCommand("ExecuteCommand"),
    DisplayLight("DisplayLight");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Keys are not unique across constants, so looking up a constant by its key cannot tell
     * Function and Mode apart.
     */
    private final String titleKey;

    ControlName(String str) {
        this.titleKey = str;
    }

    public final String getTitleKey() {
        return this.titleKey;
    }
}
