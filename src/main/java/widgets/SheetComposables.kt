@file:JvmName("SheetComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * showSheet in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun showSheet(
    modifier: androidx.compose.ui.Modifier,
    flag: Boolean,
    model: controls.SheetModel,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("showSheet", null, composer, changed)
}
