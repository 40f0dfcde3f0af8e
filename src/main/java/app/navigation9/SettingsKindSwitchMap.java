/*
 * Builds a table once, at class load, that turns a SettingsKind ordinal into a dense case number
 * from 1 to 10, so a switch can branch on it. The array has one slot per constant, and kinds that
 * are not listed keep 0.
 */
package app.navigation9;

import settings.SettingsKind;

public abstract class SettingsKindSwitchMap
{
    public static final int[] $SwitchMap$settings$SettingsKind;

    static {
        int[] ordinals = new int[SettingsKind.values().length];
        // Each assignment sits in its own try block. If a constant is absent from the SettingsKind
        // loaded at run time, only its slot stays at 0 and the rest of the table is still built.
        try {
            ordinals[SettingsKind.MidasVoiceSettings.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.AcVoiceSettings.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.GordiasVoiceSettings.ordinal()] = 3;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.GordiasRecalibrate.ordinal()] = 4;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.CybeleCarpetSettings.ordinal()] = 5;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.CybeleMopEdges.ordinal()] = 6;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.CybeleObstacleSettings.ordinal()] = 7;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.CybeleDirtSettings.ordinal()] = 8;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.CybeleMapLayers.ordinal()] = 9;
        }
        catch (final NoSuchFieldError e) {}
        try {
            ordinals[SettingsKind.ShowMaintenanceGuide.ordinal()] = 10;
        }
        catch (final NoSuchFieldError e) {}
        $SwitchMap$settings$SettingsKind = ordinals;
    }
}
