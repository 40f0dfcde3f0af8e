/*
 * Maps SettingsAction constants to case numbers 1 through 18 so that switches over the enum can
 * use them. The array is filled once, when the class loads. Any constant not listed keeps the
 * default 0.
 */
package app.appliance.nav2;

import settings.SettingsAction;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$settings$SettingsAction;

    static {
        // The array is indexed by ordinal and sized to the enum's constants as loaded at run time,
        // so every ordinal has a slot.
        int[] is = new int[SettingsAction.values().length];
        // Each assignment is guarded on its own. If a constant is missing from the loaded enum,
        // the NoSuchFieldError is swallowed and that slot stays 0, while the remaining entries are
        // still filled.
        try {
            is[SettingsAction.ChangeDisplayBrightness.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ChangeWaterHardness.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowAirFilter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowWaterFilter.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowProduceFilter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ChangeSound.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowEnergySettings.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHobComboFilter.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHobGreaseFilter.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHobOdourFilter.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHobAutoBreeze.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHobApplianceSounds.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHobAutoFanSpeed.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHoodEvsaTecInitialSetup.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHoodEvsaTec.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHoodGreaseFilter.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHoodAutoSenseFilter.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsAction.ShowHoodApplianceSounds.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The table is assigned only after every slot has been attempted, so it is never seen
        // half-filled.
        $SwitchMap$settings$SettingsAction = is;
    }
}
