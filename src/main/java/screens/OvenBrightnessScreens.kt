@file:JvmName("OvenBrightnessScreens")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/** The oven display brightness content in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun OvenBrightnessContent(
    state: app.appliance26.OvenDisplayBrightnessViewState,
    labels: app.connectivity2.LabelResolver,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("OvenBrightnessContent", null, composer, changed)
}
