/*
 * Builds two settings widgets: a row of radio options and a card that holds a mode selector.
 * ItemSelector checks an option by comparing its key with selectedKey and reports taps through
 * onSelect, so the caller holds the choice and passes it back. SettingsCard puts a title above an
 * AppCard that draws the control and an optional description.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.content.ListItems
import app.ui.selector.ModeSelector
import app.ui.style.SurfaceStyle
import cards.AppCard
import theme.AppTheme

/** Radio options in a row, [selectedKey] checked; a tap on an enabled option runs [onSelect] with its key. */
@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    items: ListItems,
    selectedKey: String,
    onSelect: (String) -> Unit,
) {
    // Each option is its own selectable row, so a tap anywhere on it counts, not only on the
    // radio; disabled options are dimmed to 0.38 and ignore taps.
    Row(modifier = modifier) {
        for (item in items.items) {
            // If no key equals selectedKey, nothing is checked; if two items share that key, both
            // are checked.
            val selected = item.key == selectedKey
            Row(
                modifier = Modifier
                    .alpha(if (item.isEnabled) 1f else 0.38f)
                    .selectable(
                        selected = selected,
                        enabled = item.isEnabled,
                        role = Role.RadioButton,
                        onClick = { onSelect(item.key) },
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the radio leaves taps to the enclosing selectable row and a
                // tap is not handled twice.
                RadioButton(selected = selected, onClick = null, enabled = item.isEnabled)
                Column {
                    Text(text = item.title)
                    item.description?.let { Text(text = it) }
                }
            }
        }
    }
}

/** A settings card: its [title], the [control] it holds and an optional [description] under it. */
@Composable
fun SettingsCard(
    title: String,
    style: SurfaceStyle,
    control: ModeSelector,
    description: String?,
) {
    Column {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = title,
            color = AppTheme.colors.onSurface,
        )
        // With SurfaceStyle.OnSurface the card has no side padding; any other style insets it 16
        // dp on each side.
        AppCard(modifier = if (style == SurfaceStyle.OnSurface) Modifier else Modifier.padding(horizontal = 16.dp)) {
            control.Content(Modifier.padding(16.dp))
            // A null description is left out, so the card then holds only the control.
            if (description != null) {
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = description,
                    color = AppTheme.colors.onSurface,
                )
            }
        }
    }
}
