/*
 * Table from FilterKind ordinal to switch case number: ODOR gives 1, GREASE gives 2, and any other
 * kind stays 0.
 */
package app.appliance3;

import app.brightness.FilterKind;

public abstract class ScentTypeMappings {
    public static final int[] $SwitchMap$app$brightness$FilterType;

    static {
        int[] map = new int[FilterKind.values().length];
        // Each store is guarded, so a missing constant leaves its slot at 0 instead of failing
        // class setup.
        try {
            map[FilterKind.ODOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FilterKind.GREASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brightness$FilterType = map;
    }

}
