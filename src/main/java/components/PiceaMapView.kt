package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.MapEditMode
import caldatia.SytanixCaldaTiaState
import robotmap.MapRoomData
import rvc.WellbeingRvcGeneral

/**
 * The robot's map in [mapMode]: the map canvas of the app (app.ui11.MapContent) drawn for the
 * robot [appliance]; [map], [caldaTiaState] and [mapState] are the screen's map data.
 */
@Composable
fun PiceaMapView(
    appliance: WellbeingRvcGeneral?,
    map: piceamap.SytanixMap,
    mapMode: MapEditMode,
    caldaTiaState: SytanixCaldaTiaState,
    mapState: MapRoomData,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        app.ui11.MapContent(
            state = RobotAnnotated(appliance),
            mapState = mapmodel.MapState(rooms = map.rooms),
            mapMode = mapMode,
        )
    }
}

/** The robot as the map canvas takes it. */
private class RobotAnnotated(val appliance: WellbeingRvcGeneral?) : reflect.Annotated {
    override fun getAnnotations(): List<Any?> = emptyList()
}
