@file:JvmName("ZoneCardComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ZoneCard in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ZoneCard(
    modifier: androidx.compose.ui.Modifier,
    flag: Boolean,
    zone: app.airpurifier.ui.Zone,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ZoneCard", null, composer, changed)
}
