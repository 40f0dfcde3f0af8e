package app.care.cycle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.api.textKey
import app.connectivity2.LabelResolver

/**
 * The zone editor's last row (app.editor2.ApplianceContentComposable): deleting the map, which
 * asks first: a tap sets [sheetState] (the delete confirmation's visibility, as
 * app.ui10.MapEditSheetBody's showDeleteDialog) to true.
 */
@Composable
fun SettingsContent(labels: LabelResolver, sheetState: MutableState<*>) {
    TextButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            @Suppress("UNCHECKED_CAST")
            (sheetState as MutableState<Boolean>).value = true
        },
    ) { Text(labels.getString(textKey("Maps_DeleteMap_Header"))) }
}
