@file:JvmName("ApplianceScreens")
package appliancescreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.internal.MelroZaModel

/**
 * The small command buttons of an appliance screen: one button per entry of [commandButtons],
 * shown only while [show]; a tap hands the button to [onCommandClick].
 */
@Composable
fun SmallCommandButtons(
    commandButtons: List<*>,
    show: Boolean,
    resources: MelroZaModel,
    onCommandClick: (Any?) -> Any?,
) {
    if (!show) return
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        commandButtons.forEach { button ->
            OutlinedButton(onClick = { onCommandClick(button) }, modifier = Modifier.size(48.dp)) {}
        }
    }
}
