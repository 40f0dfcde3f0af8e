/*
 * Builds three ordinal-to-case tables for switches over SignalQuality, ConnectionState and
 * ApplianceType. The static initializer sizes each array from values().length, writes the listed
 * cases in order, and assigns the array to its final field when done. Every unlisted constant
 * reads 0 and falls to the default branch. A NoSuchFieldError from a constant missing at run time
 * is caught per entry, which drops just that case.
 */
package app.dalvolia;

import app.appliance.model.ApplianceType;
import app.appliance.model.ConnectionState;
import app.home.product.SignalQuality;

/** Ordinal lookup tables used by switches over enums. */
public abstract class StatusBrinoLin {
    /**
     * A switch that reads this table uses its own case numbers. They do not match the same-named
     * table in MainBrinoLin, so keep each switch paired with its own class.
     */
    public static final int[] $SwitchMap$app$network$SignalStrength;
    /**
     * Same content as MainBrinoLin's ConnectionState table: NotSet 1, Disconnected 2.
     */
    public static final int[] $SwitchMap$app$appliance$ConnectionState;
    /**
     * Five ApplianceType constants, WellbeingA5 through WellbeingFuji, get cases 1 to 5. For
     * example, WellbeingA9's slot holds 3, and any other model reads 0.
     */
    public static final int[] $SwitchMap$app$appliance$ApplianceModel;

    static {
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
        try {
            signalMap[SignalQuality.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$network$SignalStrength = signalMap;
        int[] connectionMap = new int[ConnectionState.values().length];
        try {
            connectionMap[ConnectionState.NotSet.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionMap[ConnectionState.Disconnected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ConnectionState = connectionMap;
        int[] modelMap = new int[ApplianceType.values().length];
        try {
            modelMap[ApplianceType.WellbeingA5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingA7.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingA9.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingVerbier.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[ApplianceType.WellbeingFuji.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliance$ApplianceModel = modelMap;
    }
}
