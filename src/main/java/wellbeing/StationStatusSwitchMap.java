/*
 * Builds, once when the class is initialised, a table indexed by StationStatus ordinal that gives
 * 17 statuses the case numbers 1 to 17 in the order of the assignments below. Switches over
 * StationStatus branch on these numbers, so the numbers stay the same when the enum's constants
 * are reordered. Any StationStatus constant not listed keeps 0, which no case uses.
 */
package wellbeing;

// Ordinal lookup table used by switches over StationStatus.
public abstract class StationStatusSwitchMap {
    public static final int[] $SwitchMap$wellbeing$StationStatus;

    static {
        // Sized by values().length so every ordinal is in range, including any constant not listed
        // below.
        int[] iArr = new int[StationStatus.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only that entry at 0.
            iArr[StationStatus.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.Unavailable.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.Error.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.FirmwareUpgrade.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.Pitstop.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.ReturnforPitstop.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.Cleaning.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.SpotCleaning.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.JustCleaned.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.Return.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.RecentlyCleaned.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.CleanedLongTimeAgo.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.Paused.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.NeverUsed.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.WaitingForConnectionAfterOnboarding.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.ConnectionAfterOnboardingTimeout.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[StationStatus.StationAction.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is set only after every entry is written, so readers never see a partial
        // table.
        $SwitchMap$wellbeing$StationStatus = iArr;
    }
}
