@file:JvmName("PurifierErrorComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * PurifierError in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun PurifierError(
    labels: app.connectivity2.LabelResolver,
    error: wellbeing.WellbeingPurifierError,
    flag: Boolean,
    purifier: wellbeing.ApplianceValueItem,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("PurifierError", null, composer, changed)
}
