/*
 * Builds four lookup tables when the class loads, for IndicatorColor, OperationMode, QualityLevel
 * and LineStyle, and publishes each one in a field. Each table is indexed by an enum constant's
 * ordinal and holds a 1-based case number. Code can therefore branch on that number, and the cases
 * stay the same whatever order the constants are declared in. A constant that is not listed, or is
 * missing at run time, reads 0.
 */
package app.enummap;

import app.colors.IndicatorColor;
import wellbeing.LineStyle;
import app.types.OperationMode;
import app.types.QualityLevel;
import wellbeing.SensorType;

public abstract class EnumBrinoLin {
    /**
     * Green is 1, Blue 2, Orange 3 and Red 4, so the slot at IndicatorColor.Orange.ordinal() holds
     * 3.
     */
    public static final int[] $SwitchMap$app$colors$IndicatorColor;
    /**
     * Eleven OperationMode cases numbered 1 to 11, from Continuous first to Auto last.
     */
    public static final int[] $SwitchMap$app$types$OperationMode;
    /**
     * Listed from Excellent as 1 down to None as 5.
     */
    public static final int[] $SwitchMap$app$types$QualityLevel;
    /**
     * Normal is 1, Dashed 2 and Hidden 3, indexed by LineStyle ordinal.
     */
    public static final int[] $SwitchMap$app$types$LineStyle;

    static {
        // Sized by values().length, so every ordinal the enum yields at run time is within bounds,
        // and unlisted slots keep the default 0.
        int[] indicatorColors = new int[IndicatorColor.values().length];
        // A NoSuchFieldError from a constant absent at run time is caught here, so only this one
        // assignment is skipped and the static block carries on.
        try {
            indicatorColors[IndicatorColor.Green.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indicatorColors[IndicatorColor.Blue.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indicatorColors[IndicatorColor.Orange.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indicatorColors[IndicatorColor.Red.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$colors$IndicatorColor = indicatorColors;
        // Same layout for OperationMode. Dry is assigned 4, so
        // operationModes[OperationMode.Dry.ordinal()] reads 4 whatever Dry's position in the enum.
        int[] operationModes = new int[OperationMode.values().length];
        try {
            operationModes[OperationMode.Continuous.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.FANONLY.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.Complete.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.Dry.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.Purify.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // QuietForFrigidaire and Quiet are separate constants with separate cases, 6 and 7.
            operationModes[OperationMode.QuietForFrigidaire.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.Quiet.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.DRY_FOR_ALI.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.SMART_FOR_ALI.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.SLEEP_FOR_ALI.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            operationModes[OperationMode.Auto.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$OperationMode = operationModes;
        // None gets case 5 rather than 0, so it stays distinct from a constant that has no entry.
        int[] qualityLevels = new int[QualityLevel.values().length];
        try {
            qualityLevels[QualityLevel.Excellent.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            qualityLevels[QualityLevel.VeryGood.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            qualityLevels[QualityLevel.Good.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            qualityLevels[QualityLevel.Poor.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            qualityLevels[QualityLevel.None.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$QualityLevel = qualityLevels;
        // Hidden reads 3 here. A LineStyle constant added outside this list would read 0.
        int[] lineStyles = new int[LineStyle.values().length];
        try {
            lineStyles[LineStyle.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            lineStyles[LineStyle.Dashed.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            lineStyles[LineStyle.Hidden.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$LineStyle = lineStyles;
        // Humidity gets case 1 in this table, while SensorBrinoLin's SensorType table gives it 5.
        int[] sensorTypes = new int[SensorType.values().length];
        try {
            sensorTypes[SensorType.Humidity.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
