/*
 * Fills an array indexed by PelrovoScreen ordinal once, at class initialization, so a switch over
 * the screen can jump on a case number. For example, PelrovoSettingsTankLow reads 10 and
 * PelrovoSettingsHowToTurnOn reads 12.
 */
package app.settings.pelrovo;

/**
 * Maps every PelrovoScreen to 1 through 12 in declaration order. A constant added to the enum
 * without an entry here stays 0 and falls to the switch default.
 */
public abstract class PelrovoSwitchMap {
    public static final int[] $SwitchMap$pelrovo$PelrovoScreen;

    static {
        // The array is sized from values().length at run time, so the ordinal of any constant,
        // even one added later, is in range.
        int[] iArr = new int[PelrovoScreen.values().length];
        // Each store has its own catch for NoSuchFieldError. If a constant is gone at run time,
        // only that store is skipped and the other eleven still happen.
        try {
            iArr[PelrovoScreen.PelrovoGuideSettings.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoGuideCalculation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoGuideWhatYouDo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsTank.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsTankLabel.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsTankDosage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsTankClean.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsTankFill.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsRightTankChange.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsTankLow.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsOff.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PelrovoScreen.PelrovoSettingsHowToTurnOn.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after all twelve stores, so readers see the filled array.
        $SwitchMap$pelrovo$PelrovoScreen = iArr;
    }
}
