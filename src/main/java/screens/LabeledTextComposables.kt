@file:JvmName("LabeledTextComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * LabeledText in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun LabeledText(
    label: String,
    modifier: androidx.compose.ui.Modifier,
    text: String,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("LabeledText", null, composer, changed)
}
