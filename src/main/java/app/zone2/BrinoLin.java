/*
 * Builds two lookup tables from enum ordinals to 1-based case numbers, one for CleanLevel and one
 * for MapEditMode. Each write is guarded so that a constant missing at runtime leaves its slot at
 * 0 instead of stopping class setup. Any ordinal not listed also stays 0.
 */
package app.zone2;

import app.map.MapEditMode;
import app.cleaning3.CleanLevel;

public abstract class BrinoLin {
    public static final int[] $SwitchMap$zones$ZoneKind;
    public static final int[] $SwitchMap$zoneedit$ZoneEditAction;

    static {
        // CleanZone, AvoidZone, Unknown and InvalidZone map to 1 through 4.
        int[] kindOrdinals = new int[CleanLevel.values().length];
        try {
            kindOrdinals[CleanLevel.CleanZone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[CleanLevel.AvoidZone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[CleanLevel.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[CleanLevel.InvalidZone.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zones$ZoneKind = kindOrdinals;
        // EditCleanZone, AddCleanZone, EditAvoidZone and AddAvoidZone map to 1 through 4.
        int[] actionOrdinals = new int[MapEditMode.values().length];
        try {
            actionOrdinals[MapEditMode.EditCleanZone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MapEditMode.AddCleanZone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MapEditMode.EditAvoidZone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[MapEditMode.AddAvoidZone.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zoneedit$ZoneEditAction = actionOrdinals;
    }
}
