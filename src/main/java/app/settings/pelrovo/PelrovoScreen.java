/*
 * Lists the twelve Pelrovo screens: three guide screens followed by nine settings screens covering
 * tank steps, off and how-to-turn-on. $ENTRIES wraps values().
 */
package app.settings.pelrovo;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum PelrovoScreen {
    PelrovoGuideSettings,
    PelrovoGuideCalculation,
    PelrovoGuideWhatYouDo,
    PelrovoSettingsTank,
    PelrovoSettingsTankLabel,
    PelrovoSettingsTankDosage,
    PelrovoSettingsTankClean,
    PelrovoSettingsTankFill,
    PelrovoSettingsRightTankChange,
    PelrovoSettingsTankLow,
    PelrovoSettingsOff,
    PelrovoSettingsHowToTurnOn;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
