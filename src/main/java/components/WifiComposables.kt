@file:JvmName("WifiComposables")
package components

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * WifiOnSection in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun WifiOnSection(
    labels: app.connectivity2.LabelResolver,
    container: app.elneto.WifiAlwaysOnContainer,
    flag: Boolean,
    onToggle: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("WifiOnSection", null, composer, changed)
}
