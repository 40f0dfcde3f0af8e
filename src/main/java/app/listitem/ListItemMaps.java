/*
 * Builds tables once, at class load, that map each enum constant's ordinal to a small case number
 * used by switch statements. Constants that are not listed keep 0.
 */
package app.listitem;

import app.progress.MaterialTheme;

// Ordinal lookup tables used by switches over these enums.
public abstract class ListItemMaps {
    public static final int[] $SwitchMap$progress$ColorRole;
    public static final int[] $SwitchMap$listitem$ListItemPosition;

    static {
        // Each entry has its own try block, so a constant missing at run time leaves only its slot
        // at 0 instead of failing class loading.
        int[] colorRoleMap = new int[MaterialTheme.values().length];
        try {
            colorRoleMap[MaterialTheme.OnSurface.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorRoleMap[MaterialTheme.OnBackground.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$progress$ColorRole = colorRoleMap;
        // Positions map in declaration order, SINGLE=1 through BOTTOM=4. For example, TOP has
        // ordinal 1, so slot 1 holds 2.
        int[] positionMap = new int[ListItemPosition.values().length];
        try {
            positionMap[ListItemPosition.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ListItemPosition.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ListItemPosition.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[ListItemPosition.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$listitem$ListItemPosition = positionMap;
    }
}
