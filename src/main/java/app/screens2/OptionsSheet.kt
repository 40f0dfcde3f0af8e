@file:JvmName("OptionsSheet")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * OptionsSheetContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun OptionsSheetContent(
    onDismiss: Function0<*>,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    onSelect: Function1<*, *>,
    options: app.sheets.SheetOptions,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("OptionsSheetContent", null, composer, changed)
}
