package app.map.cleaning

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dalvolia.RobotDisplayHelper
import app.theme.sizes.IndicatorSize
import cleaning.BooleanFeature
import robotmap.MapRoomData

/** The robot cleaner's map parts of the cleaning screen (app.cleaning.ui.CleaningScreenContent). */
object CleaningMapComposables {
    /** The robot's header: busy or idle; a tap switches the robot ([onToggle]). */
    @Composable
    fun RobotHeader(busy: Boolean, onToggle: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable { onToggle() }.padding(16.dp)) {
            if (busy) CircularProgressIndicator(Modifier.size(24.dp))
            Text(if (busy) "●" else "○", Modifier.padding(start = 12.dp))
        }
    }

    /** The robot's cleaning type and active map. */
    @Composable
    fun RobotStatusBar(robotState: BooleanFeature) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(robotState.cleaningType.name, Modifier.weight(1f))
            Text(robotState.activeMap?.name.orEmpty())
        }
    }

    /** The robot's active map: its name and rooms. */
    @Composable
    fun ZoneMap(robotState: BooleanFeature, visibilityRules: RobotDisplayHelper, mapConfig: MapRoomData) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(robotState.activeMap?.name.orEmpty())
            mapConfig.rooms.orEmpty().forEach { Text(it.toString()) }
        }
    }

    /**
     * The screen's footer: loading while [loading], the robot's state with [debug] on, and a back
     * control ([navController]); [actions] is the screen's view model.
     */
    @Composable
    fun RobotFooter(
        robotState: BooleanFeature,
        visible: Boolean,
        loading: Boolean,
        debug: Boolean,
        navController: NavController,
        actions: ActionViewModel,
    ) {
        if (!visible) return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            if (loading) CircularProgressIndicator()
            if (debug) Text(robotState.toString())
            Text("←", Modifier.clickable { navController.popBackStack() })
        }
    }
}

/** Loading indicators. */
object Indicators {
    @Composable
    fun LoadingIndicator(modifier: Modifier, size: IndicatorSize) {
        CircularProgressIndicator(modifier.size(size.size))
    }
}
