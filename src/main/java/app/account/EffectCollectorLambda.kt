/*
 * Collects the view model's effect stream with an ApplianceEffectHandler built through its kind 0
 * constructor, so phone-number edit effects produce a success or warning message and, on success,
 * leave the screen after clearing focus.
 */
package app.account

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import kotlinx.coroutines.CoroutineScope

class EffectCollectorLambda(
    val viewModel: ActionViewModel,
    val onSuccessMessage: (String, LogLevel2) -> Unit,
    val labelResolver: LabelResolver,
    val scope: CoroutineScope,
    val onFailureMessage: (String, LogLevel2) -> Unit,
    val focusManager: FocusManager,
    val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends until the effect stream completes or the calling coroutine is cancelled,
     * handling each effect in turn.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.store.effects.collect(
            ApplianceEffectHandler(
                onSuccessMessage,
                labelResolver,
                scope,
                onFailureMessage,
                focusManager,
                navController
            )
        )
    }
}
