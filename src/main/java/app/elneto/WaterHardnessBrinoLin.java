/*
 * Builds two ordinal-indexed tables once, in its static initializer: case numbers for
 * WaterHardnessUnit and for WaterHardness constants. The hardness table is the same as
 * UnitBrinoLin's, running STEP_0=1 to STEP_10=11. Each constant is assigned in its own try block,
 * so a NoSuchFieldError for one constant is caught and leaves only that slot unset. The tables are
 * public final arrays, so callers read them directly by ordinal.
 */
package app.elneto;

/**
 * This unit map uses its own numbering, GERMAN_DEGREE=1 through ENGLISH_DEGREE=5, which differs
 * from UnitBrinoLin, so case numbers from one map do not carry over to the other. Any constant
 * without an entry stays 0.
 */
public abstract class WaterHardnessBrinoLin {
    public static final int[] $SwitchMap$app$elneto$WaterHardnessUnit;
    public static final int[] $SwitchMap$app$elneto$WaterHardness;

    static {
        // Example: FRENCH_DEGREE gets 2 here but 1 in UnitBrinoLin and WaterUnitSwitchMap, so a
        // branch written against this table must test 2 for French degrees.
        int[] iArr = new int[WaterHardnessUnit.values().length];
        try {
            iArr[WaterHardnessUnit.GERMAN_DEGREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.FRENCH_DEGREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.MMOL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.PPM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WaterHardnessUnit.ENGLISH_DEGREE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$elneto$WaterHardnessUnit = iArr;
        // Sized by WaterHardness.values().length, so any ordinal is in range; eleven constants
        // receive numbers below.
        int[] iArr2 = new int[WaterHardness.values().length];
        try {
            iArr2[WaterHardness.STEP_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // SOFT, MEDIUM and HARD take 2 to 4 between STEP_0 and STEP_4, so the numbers form one
            // unbroken run from 1 to 11.
            iArr2[WaterHardness.SOFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.HARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_6.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_7.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_8.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_9.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[WaterHardness.STEP_10.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$elneto$WaterHardness = iArr2;
    }
}
