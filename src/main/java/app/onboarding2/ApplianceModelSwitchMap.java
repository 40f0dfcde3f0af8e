package app.onboarding2;

import app.appliance23.ApplianceModel2;

/**
 * Maps 13 ApplianceModel constants to cases 1 to 13; any other model maps to 0 and falls to the
 * default branch.
 */
public abstract class ApplianceModelSwitchMap {
    public static final int[] $SwitchMap$app$appliances$ApplianceModel;

    static {
        int[] is = new int[ApplianceModel2.values().length];
        // A missing constant throws NoSuchFieldError, which is caught, so the rest of the table is
        // still filled.
        try {
            is[ApplianceModel2.CARE_WM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.CARE_WD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.CARE_TD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.AYRAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.MDR4_2DRAWERS_PNC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.MDR4_2DRAWERS_NO_PNC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.MDR4_2DRAWERS_QR_PNC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.MDR4_4DOORS_QR_PNC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.MDR4_4DOORS_PNC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.GENESI.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.PENGUIN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.TASTE_OV.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApplianceModel2.TASTE_DW.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$appliances$ApplianceModel = is;
    }
}
