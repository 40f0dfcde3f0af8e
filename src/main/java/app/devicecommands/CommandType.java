/*
 * Lists device command kinds, each paired with the string that getValue returns. Several strings
 * differ from the constant names: ModeCommand gives "Mode" and FanSpeedSettingCommand gives
 * "FanSpeedSetting".
 */
package app.devicecommands;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum CommandType {
    TargetTemperatureC("targetTemperatureC"),
    TargetTemperatureF("targetTemperatureF"),
    ExecuteCommand("ExecuteCommand"),
    ModeCommand("Mode"),
    FanSpeedSettingCommand("FanSpeedSetting");

    private final String value;
    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    CommandType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
