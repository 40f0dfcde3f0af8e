/*
 * Builds three ordinal-to-case tables when the class loads: SensorType to 1 through 10,
 * ApplianceType to 1 and 2, and CardColor to 1 through 3. Each table is indexed by its source
 * enum's ordinal, and a constant that is not listed, or is missing at run time, reads 0.
 */
package app.enummap;

import app.card.CardColor;
import app.appliance.model.ApplianceType;
import wellbeing.SensorType;

/**
 * Sensor-specific switch tables whose case numbers differ from the same-named tables elsewhere,
 * e.g. Blue is 1 here but 2 in EnumBrinoLin.
 */
public abstract class SensorBrinoLin {
    /**
     * PM2_5 is 1, PM10 2, PM1 3, TVOC 4, Humidity 5, Temp 6 and ECO2 7, and the pollen types Tree,
     * Grass and Weed are 8 to 10.
     */
    public static final int[] $SwitchMap$app$types$SensorType;
    /**
     * This field holds the table built from ApplianceType ordinals, with WellbeingFuji as 1 and
     * WellbeingA7 as 2, not one indexed by ProductModel.
     */
    public static final int[] $SwitchMap$app$products$ProductModel;
    /**
     * Indexed by CardColor ordinal rather than IndicatorColor: Blue is 1, Green 2 and Yellow 3.
     */
    public static final int[] $SwitchMap$app$colors$IndicatorColor;

    static {
        int[] sensorTypes = new int[SensorType.values().length];
        try {
            // Each store has its own try, so a NoSuchFieldError for one constant leaves just that
            // slot at 0.
            sensorTypes[SensorType.PM2_5.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.PM10.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.PM1.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.TVOC.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.Humidity.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.Temp.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.ECO2.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.PollenTree.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.PollenGrass.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            sensorTypes[SensorType.PollenWeed.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$SensorType = sensorTypes;
        // Only two models get cases, so every other ApplianceType constant reads 0 from this
        // table.
        int[] productModels = new int[ApplianceType.values().length];
        try {
            productModels[ApplianceType.WellbeingFuji.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            productModels[ApplianceType.WellbeingA7.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$products$ProductModel = productModels;
        // The length follows CardColor.values(), matching the ordinals used to fill it.
        int[] indicatorColors = new int[CardColor.values().length];
        try {
            indicatorColors[CardColor.Blue.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indicatorColors[CardColor.Green.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indicatorColors[CardColor.Yellow.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$colors$IndicatorColor = indicatorColors;
    }
}
