package app.cleaning.ui;

/**
 * Maps enum ordinals to dense switch indices 1 to 13; unlisted constants stay 0, the default
 * branch.
 */
public abstract class CleaningTypeOrdinals {
    public static final int[] $SwitchMap$rvc$CleaningType;

    static {
        int[] iArr = new int[CleaningType.values().length];
        // Each entry is wrapped separately so a constant missing at runtime only drops its own
        // mapping instead of failing class initialisation.
        try {
            iArr[CleaningType.CleaningCards.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.RoomCleaningType.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.RoomVacuumMode.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.RoomMoppingMode.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.RoomMopRoute.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.RoomCleaningOption.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.CleaningType.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.VacuumMode.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.MoppingMode.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.MopRoute.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.CleaningOption.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.SelfClean.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CleaningType.MapSelection.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$rvc$CleaningType = iArr;
    }
}
