package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.map.MapMode
import app.maps.MapActions
import app.ui11.composeInline
import mapconfig.MapConfig
import mapmodel.MapState

/** Map views, in the compiled form that hand-compiled screens call (with their composer). */
object MapViews {
    /**
     * The map of [state] in [mode]: its rooms and zones, and a control that runs the map's [actions].
     */
    @JvmStatic
    fun mapView(
        state: MapState,
        config: MapConfig,
        mode: MapMode,
        actions: MapActions,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, changed) {
            Column(modifier ?: Modifier) {
                Text(mode.name)
                state.rooms.forEach { Text(it.toString()) }
                state.zones.forEach { Text(it.toString()) }
                TextButton(onClick = actions) { Text("…") }
            }
        }
    }
}
