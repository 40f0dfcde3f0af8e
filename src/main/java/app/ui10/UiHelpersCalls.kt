@file:JvmName("UiHelpers")
package app.ui10

import androidx.compose.runtime.Composer
import app.icons.IconState
import app.navigation9.showPlainDestination

/**
 * An icon drawn for its [state] (app.navigation.ComposeContentLambda kind 11), in the compiled
 * form. No file gives its content: it shows its title key. (The top-level functions of
 * UiHelpers.kt are UiHelpersKt.)
 */
@Suppress("UNUSED_PARAMETER")
fun DrawIconContent(state: IconState, onClick: () -> Unit, composer: Composer, changed: Int) {
    showPlainDestination("DrawIconContent", null, composer, changed)
}
