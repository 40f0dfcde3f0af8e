package app.ui11

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import app.api.Keys
import app.api.TextKey
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.WellbeingPurifierWorkModeInteractionState

/** Where a codec's text comes from (seen only as a type). */
interface SourceState

/** An entry of a selector: its [key], the [label] shown, its icon and whether it is picked. */
data class ConfigItem(
    val kind: Int,
    val key: String,
    val label: String,
    val icon: String?,
    val selected: Boolean,
)

/** The entries of a selector. */
data class ItemSelectionScreenState(val items: List<ConfigItem>)

/** The key of the label of a fan mode: its name under "FanMode_". */
fun FanMode.labelRes(): TextKey = Keys.keyOf("FanMode_$name")

/** The interaction state of the work mode selector: that of the automatic mode. */
val WellbeingPurifierWorkModeInteractionState.modeState: EnableState
    get() = autoInteractionState

/** A role change callback: kind 11 hands on the picked fan mode (by its key) to [onRoleChange]. */
class RoleChangeAction(val kind: Int, val onRoleChange: (Any?) -> Unit) : (Any?) -> Any? {
    override fun invoke(selected: Any?): Any? {
        when (kind) {
            11 -> onRoleChange(FanMode.entries.firstOrNull { it.name == selected } ?: selected)
            else -> onRoleChange(selected)
        }
        return Unit
    }
}

/**
 * The entries of [items] side by side, [selectedItem] (a key) checked; while [enabled] a tap hands
 * the entry's key to [onItemSelected].
 */
@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    items: ItemSelectionScreenState,
    selectedItem: String,
    onItemSelected: (Any?) -> Any?,
) {
    Row(modifier = modifier.alpha(if (enabled) 1f else 0.38f)) {
        for (item in items.items) {
            val selected = item.key == selectedItem
            Row(
                modifier = Modifier.selectable(
                    selected = selected,
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = { onItemSelected(item.key) },
                ),
            ) {
                RadioButton(selected = selected, onClick = null, enabled = enabled)
                Text(text = item.label)
            }
        }
    }
}
