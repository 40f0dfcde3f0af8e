@file:JvmName("MessageDialog")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * MessageDialogContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun MessageDialogContent(
    title: String,
    message: String,
    buttonText: String,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("MessageDialogContent", null, composer, changed)
}
