package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation9.composeInto
import dialog.DialogController
import dispatch.ActionDispatcher
import logic.RobotStateRules
import mapstate.MapCollection
import mapstate.MapSelection
import model.RobotState
import screens.MapScreenState

/** The map screen's sections (app.cleaning.ui.MapScreenContent), in the compiled form it calls them in. */
object MapScreenSections {
    /** The name of the map the robot cleans on now. */
    @JvmStatic
    fun header(dispatcher: ActionDispatcher, robot: RobotState, composer: Composer, changed: Int) {
        composeInto(composer, 0) { Text(robot.activeMap?.name.orEmpty(), Modifier.padding(16.dp)) }
    }

    /** The robot's maps, side by side. */
    @JvmStatic
    fun tabs(robot: RobotState, composer: Composer, changed: Int) {
        composeInto(composer, 0) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                robot.mapEntries.forEach { Text(it.name, Modifier.padding(end = 12.dp)) }
            }
        }
    }

    /** The robot's maps, one a row, the [selected] one marked; a tap hands its index to [onSelected]. */
    @JvmStatic
    fun pager(robot: RobotState, state: MapScreenState, onSelected: (Any?) -> Any?, selected: Int, composer: Composer, changed: Int) {
        composeInto(composer, 0) {
            Column(Modifier.fillMaxWidth()) {
                robot.mapEntries.forEachIndexed { index, map ->
                    Row(Modifier.fillMaxWidth().clickable(enabled = !state.isLoading) { onSelected(index) }.padding(16.dp)) {
                        Text(if (index == selected) "● " else "○ ")
                        Text(map.name)
                    }
                }
            }
        }
    }

    /** The picked map of [collection] ([selection]) and how many maps the robot keeps. */
    @JvmStatic
    fun actions(
        robot: RobotState,
        dispatcher: ActionDispatcher,
        selection: MapSelection,
        collection: MapCollection,
        rules: RobotStateRules,
        direction: LayoutDirection,
        dialog: DialogController,
        composer: Composer,
        changed: Int,
    ) {
        val picked = selection.index?.let { collection.maps.getOrNull(it) }
        composeInto(composer, 0) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(picked?.name.orEmpty(), Modifier.weight(1f))
                Text("${collection.maps.size}")
            }
        }
    }

    /** Whether the screen is read only and the session locked, and a back control (the [navigator] goes back). */
    @JvmStatic
    fun footer(dispatcher: ActionDispatcher, robot: RobotState, readOnly: Boolean, locked: Boolean, navigator: NavController, composer: Composer, changed: Int) {
        composeInto(composer, 0) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(if (readOnly || locked) "🔒" else "", Modifier.weight(1f))
                Text("←", Modifier.clickable { navigator.popBackStack() })
            }
        }
    }
}
