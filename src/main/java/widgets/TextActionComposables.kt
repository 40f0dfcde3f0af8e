@file:JvmName("TextActionComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * show in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun show(
    title: String,
    text: String,
    flag: Boolean,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("show", null, composer, changed)
}
