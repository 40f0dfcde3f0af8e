package app.zone2;

import zoneedit.ZoneEditAction;
import zones.ZoneKind;

/**
 * Maps ZoneKind and ZoneEditAction ordinals to case numbers from 1 to 4; unlisted ordinals read 0.
 */
public abstract class BrinoLin {
    public static final int[] $SwitchMap$zones$ZoneKind;
    public static final int[] $SwitchMap$zoneedit$ZoneEditAction;

    static {
        // Arrays are sized from the enums at runtime, so new constants fit and map to 0.
        int[] kindOrdinals = new int[ZoneKind.values().length];
        // Catching NoSuchFieldError lets a constant missing at runtime leave its slot 0 instead of
        // failing class initialisation.
        try {
            kindOrdinals[ZoneKind.CleanZone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[ZoneKind.AvoidZone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[ZoneKind.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[ZoneKind.InvalidZone.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zones$ZoneKind = kindOrdinals;
        // Built separately from the ZoneKind map; neither array affects the other.
        int[] actionOrdinals = new int[ZoneEditAction.values().length];
        try {
            actionOrdinals[ZoneEditAction.EditCleanZone.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[ZoneEditAction.AddCleanZone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[ZoneEditAction.EditAvoidZone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionOrdinals[ZoneEditAction.AddAvoidZone.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zoneedit$ZoneEditAction = actionOrdinals;
    }
}
