package app.screens2

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The text slot of a dropdown menu item or button of the debug panels: [label] as plain text. */
class MenuItemText(private val label: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeBridge.Text(label, null, Color.Unspecified.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}

/**
 * The items of a debug panel's dropdown menu: one item per entry of [items], labelled by
 * [label]; choosing one hands it to [onSelect] and closes the menu ([expanded] false).
 */
internal fun menuItems(items: List<Any?>, label: (Any?) -> String, onSelect: (Any?) -> Unit, expanded: MutableStateAny, composer: Composer) {
    for (item in items) {
        ComposeBridge.DropdownMenuItem(
            MenuItemText(label(item)),
            { onSelect(item); expanded.value = false },
            null, null, null, false, null, null, null, composer, 0, 508,
        )
    }
}

internal typealias MutableStateAny = androidx.compose.runtime.MutableState<Any?>
