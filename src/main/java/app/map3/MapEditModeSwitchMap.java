/*
 * Builds one static int array indexed by MapEditMode ordinal. It gives twelve edit modes case
 * numbers 1 to 12 in the order listed, so a switch on an edit mode can branch on
 * modes[mode.ordinal()]. A mode not listed keeps 0 and matches no case.
 */
package app.map3;

import app.map.MapEditMode;

// Lookup table from edit mode ordinals to switch case indices.
public abstract class MapEditModeSwitchMap {
    public static final int[] $SwitchMap$mapmodel$MapEditMode;

    static {
        int[] modes = new int[MapEditMode.values().length];
        try {
            // Each store has its own try. A constant missing at run time throws NoSuchFieldError,
            // which is swallowed, leaving only that slot at 0 while the remaining modes are still
            // filled.
            modes[MapEditMode.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.MergingRooms.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.MapLayers.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.SplitRoom.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.AddVirtualWall.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.EditVirtualWall.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.EditCleanZone.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.EditAvoidZone.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Add modes come after the edit modes here (AddCleanZone is 9, EditCleanZone is 7), so
            // numbering does not pair related modes.
            modes[MapEditMode.AddCleanZone.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.AddAvoidZone.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.SpotCleaning.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            modes[MapEditMode.RoomSelected.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$mapmodel$MapEditMode = modes;
    }
}
