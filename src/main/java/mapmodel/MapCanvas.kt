package mapmodel

import androidx.compose.runtime.Composable
import app.map.MapEditMode
import wellbeing.ListItemState

/**
 * The robot [appliance]'s map drawn by the app's map canvas (app.ui11.MapContent) in [mapMode];
 * [mapState] is the screen's map state (its edit mode), [showOverlay] and [animate] are handed on.
 */
@Composable
fun MapCanvas(
    appliance: ListItemState,
    @Suppress("UNUSED_PARAMETER") mapState: app.map.MapState,
    mapMode: MapEditMode,
    showOverlay: Boolean = false,
    animate: Boolean = false,
) {
    app.ui11.MapContent(
        state = ApplianceAnnotated(appliance),
        mapState = MapState(),
        mapMode = mapMode,
        showOverlay = showOverlay,
        animate = animate,
    )
}

/** The robot appliance as the map canvas's annotated state; it carries no annotations. */
private class ApplianceAnnotated(val appliance: ListItemState) : reflect.Annotated {
    override fun getAnnotations(): List<Any?> = emptyList()
}
