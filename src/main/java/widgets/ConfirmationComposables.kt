@file:JvmName("ConfirmationComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ConfirmationButtons in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ConfirmationButtons(
    flag: Boolean,
    labels: app.connectivity2.LabelResolver,
    onConfirm: Function0<*>,
    onCancel: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ConfirmationButtons", null, composer, changed)
}
