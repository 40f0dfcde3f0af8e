@file:JvmName("OrderScreens")
package composables

import androidx.compose.runtime.Composer
import app.navigation9.PlainDestination
import app.navigation9.composeInto

/**
 * The order's sample screen in the compiled form (app.feedback3.ComposeRouter kind 1): no file
 * gives its content, so it is the plainest destination under its own name.
 */
fun OrderContent(changed: Int, composer: Composer) {
    composeInto(composer, changed) { PlainDestination("OrderContent", null) }
}
