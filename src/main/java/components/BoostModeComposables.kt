@file:JvmName("BoostModeComposables")
package components

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * BoostModeSelector in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun BoostModeSelector(
    viewModel: app.actions2.ActionViewModel,
    mode: app.coldstorage.BoostMode,
    flag: Boolean,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("BoostModeSelector", null, composer, changed)
}
