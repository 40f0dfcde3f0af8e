@file:JvmName("ActionComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ActionButton in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionButton(
    viewModel: app.actions2.ActionViewModel,
    onClick: Function0<*>,
    flag: Boolean,
    modifier: androidx.compose.ui.Modifier,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ActionButton", null, composer, changed)
}
