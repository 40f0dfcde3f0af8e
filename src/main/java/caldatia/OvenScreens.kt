@file:JvmName("OvenScreens")
package caldatia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.status.StatusInfo
import wellbeing.WellbeingPurifierA5A7

/**
 * The A5/A7 purifier's section (app/device/ui/DispatchLambda.java, branch 2), as the tree's air purifier section
 * (app.ui11.DeviceScreens.AirPurifierSection) shows its purifier: its name, a tap on which runs [onClick] while
 * [enabled]; its id, a tap on which hands it to [onEvent].
 */
@Composable
fun PurifierA5A7Section(
    viewModel: ActionViewModel,
    labels: LabelResolver,
    purifier: WellbeingPurifierA5A7,
    status: StatusInfo?,
    enabled: Boolean,
    onEvent: (Any?) -> Unit,
    onClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(purifier.name, Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(16.dp))
        TextButton(onClick = { onEvent(purifier.id) }, enabled = enabled) { Text(purifier.id) }
    }
}
