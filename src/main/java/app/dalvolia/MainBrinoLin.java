/*
 * Builds lookup tables that turn enum ordinals into switch case numbers for ApplianceType,
 * SensorType, CardColor, ConnectionState, AirMode and SignalQuality. The static initializer runs
 * once on first use of the class. Each array is sized by values().length, filled entry by entry,
 * and assigned to its final field only when complete. Any constant without an entry reads 0 and
 * takes the switch's default branch. Every entry sits in its own try block, so a constant missing
 * from the enum at run time raises a NoSuchFieldError that is swallowed, and only that one case is
 * lost.
 */
package app.dalvolia;

import app.appliance.model.ApplianceType;
import app.appliance.model.ConnectionState;
import app.card.CardColor;
import wellbeing.SensorType;
import wellbeing.AirMode;
import app.home.product.SignalQuality;

/** Ordinal lookup tables used by switches over enums. */
public abstract class MainBrinoLin {
    /**
     * Only WellbeingDehumidifier is mapped, to case 1, so a switch reading this table has a single
     * case and every other ApplianceType goes to default.
     */
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;
    /**
     * Maps SensorType ordinals to cases 1 to 10, from PM2_5 through PollenWeed, in the order
     * written below.
     */
    public static final int[] $SwitchMap$app$model$SensorType;
    /**
     * Indexed by CardColor ordinals despite its name: Blue 1, Green 2, Orange 3, Red 4.
     */
    public static final int[] $SwitchMap$app$indicator$IndicatorColor;
    /**
     * Only NotSet (1) and Disconnected (2) are mapped, so any other ConnectionState reads 0.
     * StatusBrinoLin builds an identical table under the same name.
     */
    public static final int[] $SwitchMap$app$appliance$ConnectionState;
    /**
     * Indexed by AirMode ordinals; thirteen constants get cases 1 to 13. For example,
     * AirMode.Dry's slot holds 7, so a switch on Dry jumps to its seventh case whatever Dry's
     * ordinal is.
     */
    public static final int[] $SwitchMap$app$model$WorkMode;

    static {
        // Sized by ApplianceType.values().length even though only one slot is written; the rest
        // stay 0.
        int[] modelMap = new int[ApplianceType.values().length];
        try {
            modelMap[ApplianceType.WellbeingDehumidifier.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
        int[] sensorMap = new int[SensorType.values().length];
        try {
            sensorMap[SensorType.PM2_5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.Humidity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.PM1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.PM10.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.Temp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.TVOC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.ECO2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.PollenTree.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.PollenGrass.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sensorMap[SensorType.PollenWeed.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$SensorType = sensorMap;
        int[] colorMap = new int[CardColor.values().length];
        try {
            colorMap[CardColor.Blue.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[CardColor.Green.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[CardColor.Orange.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[CardColor.Red.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$indicator$IndicatorColor = colorMap;
        int[] connectionMap = new int[ConnectionState.values().length];
        try {
            connectionMap[ConnectionState.NotSet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMap[ConnectionState.Disconnected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ConnectionState = connectionMap;
        int[] workModeMap = new int[AirMode.values().length];
        try {
            workModeMap[AirMode.Smart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Sleep.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Manual.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.QuietForFrigidaire.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Quiet.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Continuous.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Dry.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.FANONLY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.QuickDry.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Auto.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.SLEEP_FOR_ALI.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.DRY_FOR_ALI.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            workModeMap[AirMode.Complete.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$WorkMode = workModeMap;
        // The signal table is filled but never stored in any field, so switches reach the one kept
        // in StatusBrinoLin. That one also has a fifth case, None.
        int[] signalMap = new int[SignalQuality.values().length];
        try {
            signalMap[SignalQuality.Excellent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            signalMap[SignalQuality.Good.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            signalMap[SignalQuality.Fair.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            signalMap[SignalQuality.Weak.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
