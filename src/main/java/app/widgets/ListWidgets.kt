@file:JvmName("ListWidgets")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ItemList in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ItemList(
    modifier: androidx.compose.ui.Modifier,
    items: List<*>,
    state: app.state.ScreenState,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ItemList", null, composer, changed)
}
