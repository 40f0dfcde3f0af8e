@file:JvmName("InfoSheet")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * InfoSheetContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun InfoSheetContent(
    title: String,
    onDismiss: Function0<*>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    content: app.sheets.SheetContent,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("InfoSheetContent", null, composer, changed)
}
