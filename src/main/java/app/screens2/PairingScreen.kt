@file:JvmName("PairingScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * PairingContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun PairingContent(
    pairing: app.pairing.PairingState,
    connection: app.connection.ConnectionInfo,
    onAction: Function1<*, *>,
    state: app.state.ScreenState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("PairingContent", null, composer, changed)
}
