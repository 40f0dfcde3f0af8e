@file:JvmName("DetailScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * DetailContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun DetailContent(
    item: app.details.DetailItem,
    state: app.state.ScreenState,
    onBack: Function0<*>,
    onAction: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("DetailContent", null, composer, changed)
}
