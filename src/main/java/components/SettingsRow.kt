/*
 * Draws a full-width row with text and a switch. The colour role picks one of two colour-scheme
 * colours, and the switch's state and enabled flag come entirely from trailing.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.listitem.SwitchTrailing
import app.progress.MaterialTheme as ContentColor

/** A settings row: its [text] in [colour] and a switch ([trailing]) at its end. */
@Composable
fun SettingsRow(modifier: Modifier = Modifier, text: String, colour: ContentColor, trailing: SwitchTrailing) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f lets the text take all the width the switch does not use, which keeps the
        // switch at the row's end.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
            color = when (colour) {
                // The when has no else branch, so it compiles only because these two cases cover
                // every value of the colour type.
                ContentColor.OnSurface -> MaterialTheme.colorScheme.onSurface
                ContentColor.OnBackground -> MaterialTheme.colorScheme.onBackground
            },
        )
        // The switch is controlled: its checked value comes from trailing, so a tap shows no
        // change until the caller updates trailing.checked.
        Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = trailing.enabled)
    }
}
