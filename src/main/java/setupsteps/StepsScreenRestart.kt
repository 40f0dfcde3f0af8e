package setupsteps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions2.ActionViewModel
import app.screens2.showStepsIndicatorScreen

/**
 * The restart block of app/screens2/RemoteScreensKt.kt's showStepsIndicatorScreen: it re-invokes
 * the screen with its arguments, its changed flags ([holder]) and its default mask ([qualifier]).
 */
class StepsScreenRestart(
    private val onBack: () -> Unit,
    private val onConfirm: () -> Unit,
    private val callback: Boolean,
    private val delegate: ActionViewModel?,
    private val holder: Int,
    private val qualifier: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        showStepsIndicatorScreen(onBack, onConfirm, callback, delegate, composer, updateChangedFlags(holder or 1), qualifier)
    }
}
