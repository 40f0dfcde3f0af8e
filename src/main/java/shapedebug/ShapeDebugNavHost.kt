/*
 * Draws one padded, full-width row with an "RTL" label and a switch that reads and writes the
 * caller's isRightToLeft state, so whoever holds that state decides what the flag changes.
 */
package shapedebug

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** The shape debug screen: a switch that flips the layout direction of the tree below it ([isRightToLeft]). */
@Composable
fun ShapeDebugNavHost(navController: NavController, isRightToLeft: MutableState<Boolean>) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f makes the label take all the width the switch leaves, which pushes the switch
        // to the row's end.
        Text(text = "RTL", modifier = Modifier.weight(1f))
        Switch(checked = isRightToLeft.value, onCheckedChange = { isRightToLeft.value = it })
    }
}
