@file:JvmName("AlignmentComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * AlignmentOptions in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun AlignmentOptions(
    modifier: androidx.compose.ui.Modifier,
    alignment: app.ui7.Alignment,
    flag: Boolean,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("AlignmentOptions", null, composer, changed)
}
