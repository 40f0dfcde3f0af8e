package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.dalvolia.VacuumStatusHelper
import app.map.MapEditMode
import geojson.Place
import app.wellbeing.reducer.State
import cleaning.ApplianceWrapper
import cleaning.dockStatus
import mapactions.MapCallbacks
import mapmodel.Color2

/**
 * The floor plan of the robot [applianceWrapper]: the maps its dock keeps, the one it cleans by
 * ([VacuumStatusHelper.findCheckedZone]) marked, drawn in [mapColorTheme]; [mode] says what the
 * map is shown for (its name heads the plan outside the normal mode) and [onClick] hears the
 * user's acts on it.
 */
@Composable
fun FloorPlannerMap(
    applianceWrapper: ApplianceWrapper,
    mapColorTheme: Color2,
    mode: MapEditMode,
    @Suppress("UNUSED_PARAMETER") onClick: MapCallbacks,
) {
    val maps = applianceWrapper.dockStatus?.memoryMaps.orEmpty()
    val checked = VacuumStatusHelper.findCheckedZone(applianceWrapper)
    val selected = mapColorTheme.selected.takeOrElse { MaterialTheme.colorScheme.primaryContainer }
    val unselected = mapColorTheme.unselected.takeOrElse { Color.Transparent }
    val text = mapColorTheme.text.takeOrElse { MaterialTheme.colorScheme.onSurface }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (mode != MapEditMode.Normal) {
            Text(text = mode.name, style = MaterialTheme.typography.labelMedium, color = text)
        }
        for (map in maps) {
            Text(
                text = map.name.orEmpty(),
                color = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (map == checked) selected else unselected)
                    .padding(8.dp),
            )
        }
    }
}

/**
 * The body of a robot's screen: its floor plan (to edit where [editable]) and the places of the
 * account that it cleans in ([places], by name).
 */
@Composable
fun RvcScreenContent(
    editable: Boolean,
    @Suppress("UNUSED_PARAMETER") labelResolver: LabelResolver,
    wrapper: ApplianceWrapper,
    places: List<Place>,
    @Suppress("UNUSED_PARAMETER") appState: State,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FloorPlannerMap(
            applianceWrapper = wrapper,
            mapColorTheme = Color2(),
            mode = if (editable) MapEditMode.ZoneEditor else MapEditMode.Normal,
            onClick = MapCallbacks.None,
        )
        for (place in places) {
            Text(
                text = place.details?.name.orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
    }
}
