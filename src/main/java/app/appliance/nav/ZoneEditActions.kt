package app.appliance.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.api.textKey
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import events.ZoneModeChanged

/**
 * The zone editor's edits (app.editor2.ApplianceContentComposable): edit the zone, add an avoid
 * zone or a wall, with the keys app.ui10.MapEditSheetBody gives them. A choice switches the map to
 * that mode ([ZoneModeChanged]) and closes the sheet ([setSheetState] false). The edits are
 * enabled while [isEnabled] and [state] (the map's update in progress) does not hold true.
 */
@Composable
fun ZoneEditorContent(
    labels: LabelResolver,
    isEnabled: Boolean,
    viewModel: ActionViewModel,
    setSheetState: (Boolean) -> Unit,
    state: MutableState<*>,
) {
    val edits = listOf(
        "Maps_EditZone_Title" to MapEditMode.EditZone,
        "Maps_NewAvoidZone_Title" to MapEditMode.NewAvoidZone,
        "Maps_NewWall" to MapEditMode.NewWall,
    )
    val enabled = isEnabled && state.value != true
    Column(modifier = Modifier.fillMaxWidth()) {
        for ((key, mode) in edits) {
            TextButton(
                onClick = {
                    viewModel.dispatch(ZoneModeChanged(mode))
                    setSheetState(false)
                },
                enabled = enabled,
            ) { Text(labels.getString(textKey(key))) }
        }
    }
}
