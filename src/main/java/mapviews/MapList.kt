package mapviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation9.composeInto
import mapactions.SelectMapAction
import model.RobotMapEntry
import model.RobotState
import theme.SurfaceTone
import wellbeing.EnableState

/** The map screen's list of maps, in the compiled form that app.cleaning.ui.MapScreenContent calls. */
object MapList {
    /**
     * One row per map of [robot], the [activeMap] marked. A tap on a row (while [interactionEnabled])
     * makes it the selected map ([onFirstItemAction]); each row offers its link ([onLink]), rename
     * ([onMenu], with the map's name) and delete ([onSecondItemAction]) while actions are on. With
     * no map, a retry control ([onRetry]). A tap on the active map sends its selection ([onDispatch]).
     */
    @JvmStatic
    fun mapList(
        modifier: Modifier,
        robot: RobotState,
        activeMap: RobotMapEntry?,
        selectedIndex: Int,
        interactionEnabled: Boolean,
        showActive: Boolean,
        actionsDisabled: Boolean,
        tone: SurfaceTone,
        controlState: EnableState,
        onRetry: () -> Any?,
        onDispatch: (Any?) -> Any?,
        onLink: (Any?, Any?) -> Any?,
        onMenu: (Any?, Any?, Any?, Any?) -> Any?,
        onFirstItemAction: (Any?, Any?, Any?, Any?) -> Any?,
        onSecondItemAction: (Any?, Any?, Any?, Any?) -> Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val id = robot.applianceId
        val actionsOn = !actionsDisabled && controlState == EnableState.Enabled
        composeInto(composer, 0) {
            Column(modifier.fillMaxWidth()) {
                if (robot.mapEntries.isEmpty()) {
                    Text("↻", Modifier.clickable { onRetry() }.padding(16.dp))
                }
                robot.mapEntries.forEachIndexed { index, map ->
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable(enabled = interactionEnabled) { onFirstItemAction(id, map, null, null) }
                            .padding(vertical = 12.dp),
                    ) {
                        val marked = (showActive && map == activeMap) || index == selectedIndex
                        Text((if (marked) "● " else "○ ") + map.name, Modifier.weight(1f))
                        if (actionsOn) {
                            Text("🔗", Modifier.clickable { onLink(id, map) }.padding(horizontal = 8.dp))
                            Text("✎", Modifier.clickable { onMenu(id, map, map.name, null) }.padding(horizontal = 8.dp))
                            Text("✕", Modifier.clickable { onSecondItemAction(id, map, null, null) }.padding(horizontal = 8.dp))
                        }
                    }
                }
                activeMap?.let { active ->
                    Text(active.name, Modifier.clickable(enabled = actionsOn) { onDispatch(SelectMapAction(id, active.id, active.name)) }.padding(vertical = 12.dp))
                }
            }
        }
    }
}
