package debug

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.screens2.menuItems
import topbar.TopBarType

/**
 * Dropdown menu contents of the debug panels, merged by kind: 6 lists the
 * top bar types (app/screens2/ScreenContent.kt's topBarSection); choosing one hands it to
 * [onSelect] and closes the menu.
 */
class ClickAction(
    private val onSelect: (Any?) -> Unit,
    private val expanded: MutableState<*>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val items: List<Any?> = when (kind) {
            else -> TopBarType.values().toList()
        }
        menuItems(items, { (it as Enum<*>).name }, onSelect, expanded as MutableState<Any?>, composer)
    }
}
