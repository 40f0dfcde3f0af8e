/*
 * Holds one ordinal-indexed table that gives each WaterHardnessUnit a case number, FRENCH_DEGREE=1
 * through PPM=5, filled once by the static initializer. The numbering matches UnitBrinoLin's unit
 * table, not WaterHardnessBrinoLin's. Each entry is guarded, so a constant missing at run time
 * leaves its slot at 0.
 */
package app.elneto;

public abstract class WaterUnitSwitchMap {
    public static final int[] $SwitchMap$app$elneto$WaterHardnessUnit;

    static {
        int[] iArr = new int[WaterHardnessUnit.values().length];
        try {
            iArr[WaterHardnessUnit.FRENCH_DEGREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.GERMAN_DEGREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.ENGLISH_DEGREE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.MMOL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.PPM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$elneto$WaterHardnessUnit = iArr;
    }
}
