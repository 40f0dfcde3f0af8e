/*
 * Shows a titled card with an optional trailing switch that the caller fully controls. The switch
 * displays checked and reports each flip to onCheckedChange without storing anything, so the
 * caller must feed the new value back for it to move.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A card with a [title] and, when [hasToggle] is set, a switch showing [checked]; flipping the
 * switch calls [onCheckedChange] with the new state. A card that is not [enabled] ignores input.
 */
@Composable
fun ToggleCard(
    modifier: Modifier = Modifier,
    testTag: String? = null,
    title: String,
    enabled: Boolean = true,
    hasToggle: Boolean = true,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // The tag is added only when one is given, so an untagged card keeps the caller's modifier as
    // it is.
    Card(modifier = if (testTag != null) modifier.testTag(testTag) else modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets a long title wrap within the space the switch leaves, rather than
            // pushing the switch off the card.
            Text(
                text = title,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.weight(1f)
            )
            if (hasToggle) {
                // enabled reaches only the switch, so with hasToggle off it has no effect.
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    enabled = enabled
                )
            }
        }
    }
}
