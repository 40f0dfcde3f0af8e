/*
 * Runs one of several view-model actions, chosen by actionId, as a no-argument callback, casting
 * the stored target to the type that id expects. Ids 2, 9, 16, 21, 22 and 23 start coroutines tied
 * to their view model, and ids 14 and 28 call a save method directly. Any other id pops the back
 * stack of a NavController target. A target of the wrong type for its id fails the cast with
 * ClassCastException.
 */
package app.comments

import androidx.navigation.NavController
import app.actions6.OvenProgramsViewModel2 as OvenProgramsViewModel
import app.actions6.SelectProgramAction
import androidx.lifecycle.viewModelScope
import app.hood.autofan.HoodAutoFanSpeedViewModel
import app.fan.control.FanViewModel
import app.fan.control.StartFanTimerContinuation
import hob.fanspeed.HobFanSpeedViewModel
import app.navigation15.RecipeOptimizerViewModel2 as RecipeOptimizerViewModel
import app.navigation15.WaitOptimisedCoroutine
import app.navigation15.ApplyOverridesCoroutine
import app.dispatch7.OptimizedRecipeViewModel
import app.dispatch7.applyOptimisationSettings
import kotlinx.coroutines.launch

class ActionDispatcher(
    val actionId: Int,
    private val target: Any
) : () -> Unit {

    override fun invoke() {
        // Each branch returns right after it starts or calls its action. A launched coroutine
        // finishes later, after invoke has already returned.
        when (actionId) {
            9 -> {
                val viewModel = target as FanViewModel
                // StartFanTimerContinuation is built and invoked inside the launched block, so it
                // runs on the view model's scope and not within invoke.
                viewModel.launchInScope { StartFanTimerContinuation(viewModel)() }
                return
            }
            // launchInScope and viewModelScope both tie the job to the view model, so it is cancelled
            // when the view model is cleared.
            14 -> {
                val viewModel = target as HobFanSpeedViewModel
                viewModel.saveSelectedProgram()
                return
            }
            23 -> {
                val viewModel = target as RecipeOptimizerViewModel
                val scope = viewModel.viewModelScope
                scope.launch { WaitOptimisedCoroutine(viewModel).run() }
                return
            }
            16 -> {
                val viewModel = target as OptimizedRecipeViewModel
                val scope2 = viewModel.viewModelScope
                scope2.launch { applyOptimisationSettings(viewModel) }
                return
            }
            28 -> {
                val viewModel = target as HoodAutoFanSpeedViewModel
                viewModel.saveSelectedAutoFanSpeed()
                return
            }
            // Id 21 starts the same WaitOptimisedCoroutine as id 23.
            21 -> {
                val viewModel = target as RecipeOptimizerViewModel
                viewModel.viewModelScope.launch { WaitOptimisedCoroutine(viewModel).run() }
                return
            }
            22 -> {
                val viewModel = target as RecipeOptimizerViewModel
                viewModel.viewModelScope.launch { ApplyOverridesCoroutine(viewModel).run() }
                return
            }
            2 -> {
                val viewModel = target as OvenProgramsViewModel
                viewModel.viewModelScope.launch { SelectProgramAction(viewModel).select() }
                return
            }
            else -> {
                (target as NavController).popBackStack()
                return
            }
        }
    }
}
