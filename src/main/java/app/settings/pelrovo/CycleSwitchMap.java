/*
 * Builds three lookup arrays once, at class initialization, so that switches over RinseOption,
 * TimeManagerLevel and SteamLevel can branch on case numbers. Each array is indexed by a
 * constant's ordinal and holds that constant's case number, or 0 for a constant not listed. Every
 * entry sits in its own try, so a constant missing at run time (NoSuchFieldError) leaves only its
 * own slot at 0 while the other slots still fill.
 */
package app.settings.pelrovo;

import app.appliance.config.RinseOption;
import options.TimeManagerLevel;

import program.SteamLevel;

public abstract class CycleSwitchMap {
    /**
     * Only EXTRA_RINSE_OFF gets a case (1); every other RinseOption reads 0 and so reaches the
     * switch default.
     */
    public static final int[] $SwitchMap$options$RinseOption;
    public static final int[] $SwitchMap$options$TimeManagerLevel;
    public static final int[] $SwitchMap$program$SteamLevel;

    static {
        int[] iArr = new int[RinseOption.values().length];
        try {
            iArr[RinseOption.EXTRA_RINSE_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$options$RinseOption = iArr;
        // TimeManagerLevel cases run from 1 to 10 in the order listed here, whatever the ordinals
        // are. For example, SUPER_QUICK is 3 and NONE is 10.
        int[] iArr2 = new int[TimeManagerLevel.values().length];
        try {
            iArr2[TimeManagerLevel.TIME_MANAGER_LEV_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.TIME_MANAGER_LEV_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.SUPER_QUICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.TIME_MANAGER_LEV_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.TIME_MANAGER_LEV_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.DAILY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.NORMAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.TIME_MANAGER_LEV_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.TIME_MANAGER_HIDDEN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[TimeManagerLevel.NONE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$options$TimeManagerLevel = iArr2;
        // SteamLevel cases run from 1 to 5, STEAM_MIN through None, so STEAM_OFF has its own case
        // 4 rather than falling to the default.
        int[] iArr3 = new int[SteamLevel.values().length];
        try {
            iArr3[SteamLevel.STEAM_MIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[SteamLevel.STEAM_MED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[SteamLevel.STEAM_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[SteamLevel.STEAM_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[SteamLevel.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$program$SteamLevel = iArr3;
    }
}
