/*
 * Builds one lookup table, indexed by ApplianceType ordinal, that gives 23 appliance types their
 * own case numbers from 1 to 23 in the order listed. The table is filled once, in the static
 * initializer. Any type that is not listed, or is missing from the enum at runtime, keeps 0.
 */
package app.remote.ui;

import app.appliance.model.ApplianceType;

public abstract class WellbeingSwitchMap {
    public static final int[] $SwitchMap$app$appliance$model$ApplianceType;

    static {
        // Sizing by values().length makes every ordinal a valid index, so a lookup for any current
        // constant stays in bounds.
        int[] applianceTypes = new int[ApplianceType.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the rest of the table
        // still fills.
        try {
            applianceTypes[ApplianceType.WellbeingA9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingPureI9.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingMidas.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingGordias.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingCybele.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingA5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingA7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Verbier gets 8 here but 1 in FilterBrinoLin; the numbers belong to each table alone
            // and cannot be mixed between maps.
            applianceTypes[ApplianceType.WellbeingVerbier.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingAzul.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingLegacyAC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingBogong.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingPanther.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingCombiAc.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingTelica.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // Fuji is 15 here, against 3 in FilterBrinoLin.
            applianceTypes[ApplianceType.WellbeingFuji.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // Fridge, Oven and DualOven continue the same sequence instead of starting a new one.
        try {
            applianceTypes[ApplianceType.Fridge.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.Oven.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.DualOven.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // Muju is 19 here and 2 in FilterBrinoLin, so a case number read from one map must
            // never be matched against the other.
            applianceTypes[ApplianceType.WellbeingMuju.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.WellbeingDehumidifier.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.Eagle.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.Husky.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            applianceTypes[ApplianceType.Hood.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is set, so readers see the finished table
        // once class initialization completes.
        $SwitchMap$app$appliance$model$ApplianceType = applianceTypes;
    }
}
