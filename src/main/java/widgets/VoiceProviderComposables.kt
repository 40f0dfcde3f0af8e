@file:JvmName("VoiceProviderComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * VoiceProviderInstructions in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun VoiceProviderInstructions(
    modifier: androidx.compose.ui.Modifier,
    instruction: app.navigation12.VoiceProviderInstruction,
    flag: Boolean,
    onClick: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("VoiceProviderInstructions", null, composer, changed)
}
