package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role

/** An entry of a selector: the [key] it stands for and the [text] shown. */
data class ListItem(val key: String, val text: String)

/** The entries a selector offers, in order. */
class ListItems(val items: List<ListItem>)

/**
 * The entries of [items] side by side, the one whose key is [selectedKey] checked; while
 * [isEnable] a tap hands the entry's key to [onModeSelected].
 */
@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    isEnable: Boolean,
    items: ListItems,
    selectedKey: String,
    onModeSelected: (String) -> Unit,
) {
    Row(modifier = modifier.alpha(if (isEnable) 1f else 0.38f)) {
        for (item in items.items) {
            val selected = item.key == selectedKey
            Row(
                modifier = Modifier.selectable(
                    selected = selected,
                    enabled = isEnable,
                    role = Role.RadioButton,
                    onClick = { onModeSelected(item.key) },
                ),
            ) {
                RadioButton(selected = selected, onClick = null, enabled = isEnable)
                Text(text = item.text)
            }
        }
    }
}
