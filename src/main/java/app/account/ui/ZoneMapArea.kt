package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.mapeditor.model.ZoneEditorSession
import app.robot.maps.RobotMap2
import app.ui11.ComposeScreens2
import checkout.StatefulViewModel5

/**
 * The map of the zone editor: the zones of [map] and the zone being drawn; while the map is not
 * [isLocked] and nothing [isBusy], a tap on the map in the normal mode starts editing zone
 * [zoneId] ([onModeChange] with [ZoneEditMode.EditZone]).
 */
@Composable
fun ZoneMapArea(
    map: RobotMap2,
    zoneId: String,
    viewModel: StatefulViewModel5,
    isLocked: Boolean,
    isBusy: Boolean,
    navController: NavController,
    mode: ZoneEditMode,
    onModeChange: (ZoneEditMode) -> Unit,
) {
    val session = ZoneEditorSession.state.collectAsState().value
    val editor = session.mapEditor
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = !isLocked && !isBusy && mode == ZoneEditMode.Normal && zoneId.isNotEmpty()) {
                onModeChange(ZoneEditMode.EditZone)
            },
    ) {
        ComposeScreens2.MapContent(map, editor.displayState, editor.mode, editor.editedShape)
    }
}
