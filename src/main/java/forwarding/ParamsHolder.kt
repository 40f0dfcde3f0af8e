package forwarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.screens2.menuItems

/**
 * Dropdown menu contents of the debug panels that label their items through a formatter, merged
 * by kind: 3 is the status section's power-mode menu
 * (app/screens2/ScreenContent.kt); [label] names each entry of [items] (its text, or the entry
 * itself where it gives none), choosing one hands it to [onSelect] and closes the menu. [brush]
 * is the section's gradient, which the menu does not draw.
 */
class ParamsHolder(
    private val items: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val brush: Any?,
    private val label: (Any?) -> Any?,
    private val expanded: MutableState<*>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        menuItems(items, { (label(it) as? String) ?: it.toString() }, onSelect, expanded as MutableState<Any?>, composer)
    }
}
