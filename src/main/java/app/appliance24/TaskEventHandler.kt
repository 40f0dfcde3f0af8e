/*
 * Flow collector whose kind picks its input type. Kind 0 takes appliance updates: a failure goes
 * to the session's error handler, while a success finds the selected program, may refresh the
 * appliance, stores settings, program and oven, then launches DetailsRefreshCoroutine. Any other
 * kind takes oven and recipe pairs, and it reports a details-view message with the resolved recipe
 * name only when both halves are Success.
 */
package app.appliance24

import appliance.cooking.ui.LibraryViewMode
import kotlinx.coroutines.flow.FlowCollector
import app.connectivity2.LabelResolver
import appliance.oven.MelroZa
import appliance.oven.OvenStatus
import appliance.oven.Recipe
import app.support.Failure
import app.support.Success
import app.coroutines.launchInScope
import app.appliance24.OvenAndRecipe as ApplianceRecipePair

class TaskEventHandler(private val viewModel: CookingSession, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onApplianceUpdate(value as ApplianceUpdate)
            else -> {
                val pair = value as ApplianceRecipePair
                if (pair.appliance is Success<*>) {
                    val recipe = pair.recipe
                    if (recipe is Success<*>) {
                        val name = LabelResolver.resolve((recipe.data as Recipe).name)
                        viewModel.tracker.reportMessage((pair.appliance as Success<*>).data as OvenStatus, LibraryViewMode.DETAILS_VIEW,
                            name    )
                    }
                }
            }
        }
    }

    suspend fun onApplianceUpdate(update: ApplianceUpdate) {
        val result = update.result
        val oven = when (result) {
            is Success<*> -> result.data as OvenStatus
            is Failure<*> -> {
                viewModel.handleError(result.error.message)
                // Returning here leaves details untouched and launches no refresh; results that
                // are neither Success nor Failure are dropped the same way.
                return
            }
            else -> return
        }
        val program = oven.findProgram((viewModel.currentState() as ProvisioningState).selectedProgramKey)
        // Refresh the appliance when the program has just become ready to start.
        when (Pair((viewModel.currentState() as ProvisioningState).melroZa, program.status)) {
            // melroZa is read before updateDetails stores this update, so this compares the
            // state's stored value with the new program status; READY_TO_START after
            // READY_TO_START does not refresh.
            Pair(MelroZa.UNKNOWN, MelroZa.READY_TO_START),
            Pair(MelroZa.RUNNING, MelroZa.READY_TO_START) ->
                viewModel.applianceStateSource.repository.refresh(viewModel.applianceId)
            else -> {}
        }
        viewModel.updateDetails(settings = update.settings, program = program, appliance = oven)
        viewModel.launchInScope(DetailsRefreshCoroutine(viewModel))
    }
}
