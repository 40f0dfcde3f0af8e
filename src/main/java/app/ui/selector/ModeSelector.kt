/*
 * Draws a horizontal row of equal-width options, each an optional icon over its title, and marks
 * as selected every item whose key equals selectedKey. Two opacities multiply: the whole row drops
 * to 0.38 when disabled, and each unselected option drops to 0.6. So an unselected option in a
 * disabled row shows at about 0.23. The selector keeps no state of its own.
 */
package app.ui.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.content.IconListItems

/**
 * A row of icon options, one of them highlighted ([selectedKey]); a tap on another runs [onSelect]
 * with its key. A disabled selector is dimmed and takes no taps.
 */
class ModeSelector(
    val items: IconListItems,
    val enabled: Boolean,
    val selectedKey: String,
    val onSelect: (String) -> Unit,
) {
    /**
     * Only constructor values are read, so a new selection shows only when the caller builds a
     * selector with another selectedKey.
     */
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.38f),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            for (item in items.items) {
                // If no key matches, no option is highlighted; duplicate keys are all highlighted.
                val selected = item.key == selectedKey
                // weight(1f) splits the row's width equally among the options; selectable ignores
                // taps while disabled.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .selectable(
                            selected = selected,
                            enabled = enabled,
                            role = Role.RadioButton,
                            onClick = { onSelect(item.key) },
                        )
                        .alpha(if (selected) 1f else 0.6f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An icon of 0 means no drawable, so no image is drawn.
                    if (item.icon != 0) {
                        Image(
                            painter = painterResource(item.icon),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                    }
                    // The image has no content description, so this title is what a screen reader
                    // announces.
                    Text(text = item.title)
                }
            }
        }
    }
}
