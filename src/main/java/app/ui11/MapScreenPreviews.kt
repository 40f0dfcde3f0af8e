package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.floorplan.FloorplanModel
import app.map.MapEditMode
import mapmodel.MapState

/** The preview of a floor plan, under the name app.ui10.UiHelpers calls it by (MapScreens is a file facade). */
object MapScreenPreviews {

    /** The map [mapState] of [model] as the history map draws it (no gestures), [overlay] on top. */
    @Composable
    fun DrawPreview(mapState: MapState, model: FloorplanModel, overlay: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxWidth()) {
            MapContent(model.annotations, mapState, MapEditMode.History, showOverlay = false, animate = false)
            overlay()
        }
    }

    /** While the map has neither rooms nor zones yet (not loaded), a progress indicator over it. */
    @Composable
    fun PreviewOverlay(state: State<MapState>, model: FloorplanModel) {
        val map = state.value
        if (map.rooms.isEmpty() && map.zones.isEmpty()) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
