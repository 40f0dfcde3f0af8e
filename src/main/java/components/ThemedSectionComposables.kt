@file:JvmName("ThemedSectionComposables")
package components

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ThemedSection in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ThemedSection(
    modifier: androidx.compose.ui.Modifier,
    flag: Boolean,
    theme: app.progress.MaterialTheme,
    content: lambdas.ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ThemedSection", null, composer, changed)
}
