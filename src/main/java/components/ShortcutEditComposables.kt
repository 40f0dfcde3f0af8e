@file:JvmName("ShortcutEditComposables")
package components

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ShortcutEditor in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ShortcutEditor(
    viewModel: shortcut2.ShortcutEditViewModel,
    flag: Boolean,
    favorite: app.favorite.Favorite,
    items: List<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ShortcutEditor", null, composer, changed)
}
