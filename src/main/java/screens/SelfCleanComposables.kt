@file:JvmName("SelfCleanComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * showSelfCleanSection in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun showSelfCleanSection(
    flag: Boolean,
    title: String,
    labels: app.connectivity2.LabelResolver,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("showSelfCleanSection", null, composer, changed)
}
