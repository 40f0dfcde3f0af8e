package app.ui11;

import androidx.compose.runtime.Composer;
import app.map.MapEditMode;
import java.util.List;

/**
 * Java callers name the composables of ScreenComposables.kt (file class ScreenComposablesKt) under
 * this name (app.coroutine7.DispatchLambda kind 18); each call is handed on in its compiled form.
 */
public final class ScreenComposables {
    private ScreenComposables() {
    }

    /** IsobandLayer(isobands, mapMode) of ScreenComposables.kt. */
    @SuppressWarnings("unchecked")
    public static void IsobandLayer(List isobands, MapEditMode mapMode, Composer composer, int changed) {
        ScreenComposablesKt.IsobandLayer(isobands, mapMode, composer, changed);
    }

    /** ZoneLayer(zones, mode) of MapZoneLayers.kt. */
    @SuppressWarnings("unchecked")
    public static void zoneLayer(List zones, app.map.MapMode mode, Composer composer, int changed) {
        MapZoneLayersKt.ZoneLayer(zones, mode, composer, changed);
    }
}
