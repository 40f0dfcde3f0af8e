@file:JvmName("FanSpeedComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * FanSpeedRow in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun FanSpeedRow(
    modifier: androidx.compose.ui.Modifier,
    flag: Boolean,
    item: controls.FanSpeedItem,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("FanSpeedRow", null, composer, changed)
}
