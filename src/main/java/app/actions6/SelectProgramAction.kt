/*
 * Writes the program selected in the view model's state to the appliance. select() finds the
 * matching item in state.programs and uses its first sub-program instead when it has any. While
 * the appliance is running, it may raise the confirmation dialog and stop there. Otherwise it sets
 * inProgress, waits 500 ms, subscribes to program updates and writes the program to the cavity.
 * The result is reported through saveFailedEvent or closeEvent, which the screen handles.
 */
package app.actions6

import app.actions6.OvenProgramsViewModel2 as OvenProgramsViewModel
import catalog.ProgramItem
import features.ApplianceFeature
import kotlinx.coroutines.delay
import appliance.oven.CavityPosition
import welvevia.OvenObject as HasSubPrograms
import app.support.FailureOutcome as WriteFailure
import app.support.ProbeResultSuccess as WriteSuccess
import selection.ProgramSelection

class SelectProgramAction(private val viewModel: OvenProgramsViewModel) {
    /**
     * Nothing happens when the selected item is not found in state.programs or there is no
     * appliance id.
     */
    suspend fun select() {

        val state = viewModel.getState()
        val selectedCategory = state
            .programs
            .find {
                // The match is made by selection equality against the state read again at this
                // point, not by item identity.
                it.selection == viewModel.getState().selectedProgram.selection
            }?.let { programsList ->
                // A program with sub-programs is started with its first sub-program.
                when (val programCategory = programsList.selection.program) {
                    is HasSubPrograms -> {
                        val subPrograms = programCategory.subPrograms

                        // A program with sub-programs but an empty list is sent as the item
                        // itself.
                        if (subPrograms.isNotEmpty()) {
                            // The new item carries no options and takes ProgramItem's default for
                            // showOnFirstPage.
                            ProgramItem(
                                ProgramSelection(
                                    program = subPrograms[0],
                                    options = emptyList()
                                )
                            )
                        } else {
                            programsList
                        }
                    }

                    else -> programsList
                }
            }

        val applianceId = viewModel.applianceId

        if (selectedCategory != null && applianceId != null) {
            val applianceBusy = viewModel.getState().isRunning

            if (applianceBusy) {
                // Ask for confirmation if the new program conflicts with the food sensor
                // and the confirmation dialog has not been shown yet.
                val currentProgram = viewModel.getState().selectedProgram.selection.program
                val calleTecConnected = viewModel.getState().isCalleTecConnected

                // While running, the dialog is raised only when checkCalleTec returns false and
                // the dialog is not already showing. For example, with the check false and the
                // dialog hidden, the dialog is shown and the call returns; when select runs again
                // with the dialog showing, the write goes ahead.
                val calleTecMissing =
                    viewModel.analyticsTracker.checkCalleTec(
                        applianceId,
                        selectedCategory.selection,
                        currentProgram,
                        calleTecConnected
                    ) || viewModel.getState().showProgramChangeConfirmationDialog
                if (!calleTecMissing) {
                    viewModel.viewState.value = viewModel.getState().copy(
                        showProgramChangeConfirmationDialog = true
                    )
                    return
                }
            }

            // Progress is set before the 500 ms delay, so the spinner shows for the whole wait and
            // the write.
            viewModel.viewState.value = viewModel.getState().copy(inProgress = true)
            delay(500)

            viewModel.subscriptionRepository.subscribe(
                viewModel.applianceId,
                ApplianceFeature.PROGRAM
            )
            // The cavity id string is turned into a CavityPosition by name for the write.
            val result = viewModel.programsRepository.setProgram(
                viewModel.applianceId,
                selectedCategory.selection,
                CavityPosition.fromName(viewModel.cavityId)
            )

            // Both outcomes clear inProgress. A failure raises saveFailedEvent and leaves the
            // screen open; a success raises closeEvent so the screen navigates up.
            when (result) {
                is WriteFailure -> {
                    viewModel.viewState.value = viewModel.getState().copy(inProgress = false)
                    viewModel.saveFailedEvent.value = viewModel.saveFailedEvent.value.copy(show = true)
                }

                is WriteSuccess -> {
                    viewModel.viewState.value = viewModel.getState().copy(inProgress = false)
                    viewModel.closeEvent.value = viewModel.closeEvent.value.copy(shouldClose = true)
                }
            }
        }
    }
}
