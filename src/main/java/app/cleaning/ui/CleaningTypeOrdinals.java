/*
 * Maps each CleaningMode constant to a fixed case number from 1 to 13, so a switch can branch on
 * the table entry instead of on the ordinal. Slots for constants that are not listed stay 0.
 */
package app.cleaning.ui;

public abstract class CleaningTypeOrdinals {
    /**
     * Indexed by CleaningMode ordinal; a value of 0 means no case is assigned to that constant.
     */
    public static final int[] $SwitchMap$rvc$CleaningType;

    static {
        // The array is sized from values().length, so every ordinal present at runtime indexes
        // inside it.
        int[] iArr = new int[CleaningMode.values().length];
        try {
            // Each assignment has its own guard. If a named constant is absent at runtime,
            // NoSuchFieldError leaves its slot at 0 and the remaining entries are still filled
            // instead of class initialization failing.
            iArr[CleaningMode.CleaningCards.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.RoomCleaningType.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.RoomVacuumMode.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.RoomMoppingMode.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.RoomMopRoute.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.RoomCleaningOption.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.CleaningType.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.VacuumMode.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.MoppingMode.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.MopRoute.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.CleaningOption.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.SelfClean.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningMode.MapSelection.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        // The table is published only after all entries are written.
        $SwitchMap$rvc$CleaningType = iArr;
    }
}
