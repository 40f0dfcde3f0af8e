/*
 * Builds, once when the class is initialised, a table that turns a CleanError constant into a
 * fixed case number from 1 to 25, so switches over CleanError can branch on a small number. A
 * caller indexes the array with constant.ordinal() and reads the case number. The case numbers
 * follow the order of the assignments below, so reordering CleanError's constants leaves every
 * case number unchanged.
 */
package wellbeing;

// Ordinal lookup table used by switches over CleanError.
public abstract class CleanErrorSwitchMap {
    /**
     * Indexed by CleanError ordinal; a listed constant holds its number from 1 to 25, and any
     * other constant holds 0, a value that none of these case numbers uses.
     */
    public static final int[] $SwitchMap$wellbeing$CleanError;

    static {
        // Sized by values().length so every ordinal is a valid index, even for CleanError
        // constants that are not named below.
        int[] iArr = new int[CleanError.values().length];
        try {
            // Each assignment has its own try, so a constant that cannot be found at run time
            // (NoSuchFieldError) leaves only its own entry at 0 while the rest of the table still
            // builds.
            iArr[CleanError.SpotCleanLost.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.RelocationFailed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MapBuildingFailed.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.BuildMapRelocationFailed.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.CantFindCharger.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.WheelsLifted.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.IsOnUnevenSurface.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MissingCleanWaterTank.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MissingDirtyWaterTank.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.WaterTrayFull.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.CarpetSensorDirty.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.CantFindStation.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MissingDustBag.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MopFallingOff.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MopStuck.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.CantWashMop.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.MissingMopTray.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.StartInVirtualWall.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.RoomCleanCantReach.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.SpotCleanCantReach.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.LidarTimeout.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.FrontJammedOrCollisionSensorDirty.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.StuckOfCliffSensor.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.SideBrushStuck.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[CleanError.AiCameraBlocked.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        // The static field is set only after all entries are filled, so a reader never sees a
        // partly built table.
        $SwitchMap$wellbeing$CleanError = iArr;
    }
}
