/*
 * Draws a full-width row with a checkbox and its label, where a tap anywhere on the row, not only
 * on the box, toggles the value.
 */
package lux

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import zone.ZoneStyle

/** A checkbox row with its [text]; a tap hands the new checked state to [onValueChanged]. */
@Composable
fun LuxCheckbox(
    modifier: Modifier = Modifier,
    text: String,
    zoneStyle: ZoneStyle,
    isChecked: Boolean,
    enabled: Boolean = true,
    onValueChanged: (Boolean) -> Unit,
) {
    // toggleable makes the whole row one checkbox for taps and accessibility, so a tap calls
    // onValueChanged with the opposite of isChecked.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(isChecked, enabled, Role.Checkbox, onValueChanged)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the box only shows the state and the row alone handles the
        // tap; otherwise one tap could be handled twice.
        Checkbox(checked = isChecked, onCheckedChange = null, enabled = enabled)
        Text(text, modifier = Modifier.padding(start = 12.dp))
    }
}
