@file:JvmName("ListSelectionComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ListSelectionRow in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ListSelectionRow(
    labels: app.connectivity2.LabelResolver,
    modifier: androidx.compose.ui.Modifier,
    selection: sanity.model.ListSelection,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ListSelectionRow", null, composer, changed)
}
