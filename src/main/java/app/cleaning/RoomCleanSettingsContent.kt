package app.cleaning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.textKey
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import events.ZoneModeChanged

/**
 * The room clean editor's last row (app.editor2.ApplianceContentComposable): the number of rooms
 * ([count]) under the rooms header, and Done, which takes the map back to its normal mode
 * ([ZoneModeChanged]), closes the sheet ([setSheetState] false) and ends the editor ([onDismiss]).
 */
@Composable
fun RoomCleanSettingsContent(
    labels: LabelResolver,
    onDismiss: () -> Unit,
    viewModel: ActionViewModel,
    setSheetState: (Boolean) -> Unit,
    count: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = labels.getString(textKey("WheretoClean_Rooms")) + " " + count,
            style = MaterialTheme.typography.bodyMedium,
        )
        TextButton(
            onClick = {
                viewModel.dispatch(ZoneModeChanged(MapEditMode.Normal))
                setSheetState(false)
                onDismiss()
            },
        ) { Text(labels.getString(textKey("Done_Button"))) }
    }
}
