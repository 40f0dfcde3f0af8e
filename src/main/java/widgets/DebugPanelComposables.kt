@file:JvmName("DebugPanelComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * debugPanel in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun debugPanel(
    state: app.ui7.ViewContainerPageState,
    flag: Boolean,
    onFirst: Function1<*, *>,
    onSecond: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("debugPanel", null, composer, changed)
}
