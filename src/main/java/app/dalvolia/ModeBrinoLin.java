/*
 * Builds two ordinal-to-case tables, filled once at class initialization. One is for FanMode (Auto
 * 1, Manual 2, PowerOff 3) and one is indexed by ParticleFilter360Type (Breathe360 1, Care360 2).
 * Unlisted constants read 0 and reach a switch's default branch.
 */
package app.dalvolia;

import wellbeing.FanMode;
import wellbeing.ParticleFilter360Type;

/** Ordinal lookup tables used by switches over enums. */
public abstract class ModeBrinoLin {
    public static final int[] $SwitchMap$app$model$FanMode;
    public static final int[] $SwitchMap$app$model$ProductSeries;

    static {
        int[] fanModeMap = new int[FanMode.values().length];
        try {
            fanModeMap[FanMode.Auto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fanModeMap[FanMode.Manual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fanModeMap[FanMode.PowerOff.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$FanMode = fanModeMap;
        int[] seriesMap = new int[ParticleFilter360Type.values().length];
        // If Breathe360 is missing at run time, the NoSuchFieldError is caught and Care360 still
        // gets case 2.
        try {
            seriesMap[ParticleFilter360Type.Breathe360.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            seriesMap[ParticleFilter360Type.Care360.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$ProductSeries = seriesMap;
    }
}
