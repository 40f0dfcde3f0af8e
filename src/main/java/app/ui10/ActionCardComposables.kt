@file:JvmName("ActionCardComposables")
package app.ui10

import androidx.compose.runtime.Composer
import app.appliance21.C_2
import app.connectivity2.LabelResolver
import app.navigation9.showPlainDestination

/**
 * An action card for a camera view state in the compiled form (app.feed.ui.ComposableSwitchLambda
 * kind 1). No file gives its content: it shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun actionCard(labels: LabelResolver, cameraViewState: C_2, onClick: () -> Unit, size: Float, composer: Composer, changed: Int) {
    showPlainDestination("actionCard", null, composer, changed)
}
