@file:JvmName("ProgramWidgets")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ProgramStepCard in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ProgramStepCard(
    modifier: androidx.compose.ui.Modifier,
    step: app.program.ProgramStep,
    state: app.state.ScreenState,
    settings: app.program.ProgramSettings,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ProgramStepCard", null, composer, changed)
}
