/*
 * Precomputes a table that maps nine ApplianceCategory2 constants to the case numbers 1 to 9, so a
 * switch over a category can branch on plain ints.
 */
package app.feature2;

import app.appliance23.ApplianceCategory2;

public abstract class SwitchMapHolder {
    // Maps each category's ordinal to its switch case index.
    public static final int[] $SwitchMap$app$appliance23$ApplianceCategory;

    static {
        // The array is sized to the enum's length at runtime. Categories not assigned below keep
        // 0, which matches no case. Example: HOOD's ordinal slot holds 7.
        int[] switchMap = new int[ApplianceCategory2.values().length];
        // Each assignment is guarded on its own. If a constant is missing from the enum at
        // runtime, the NoSuchFieldError is swallowed and only that slot stays 0, so class
        // initialisation still completes.
        try {
            switchMap[ApplianceCategory2.AIR_CONDITIONER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.AIR_CONDITIONER_SPLIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.AIR_PURIFIER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.DEHUMIDIFIER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.ROBOT_VACUUM_CLEANER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.FRIDGE_AND_FREEZER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.HOOD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.DOWNDRAFT_STOVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[ApplianceCategory2.STOVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$appliance23$ApplianceCategory = switchMap;
    }
}
