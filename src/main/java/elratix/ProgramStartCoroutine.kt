/*
 * Starts a program for the ElraTix view model. It finds the cached program matching the requested
 * cooking item, shows progress, waits 500 ms and saves the program through localizer. It then
 * clears progress and either hides the visible sheet or raises an error message.
 */
package elratix

import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import welvevia.CavityMode
import appliance.oven.CookingItem
import kotlinx.coroutines.delay

internal suspend fun ElraTixViewModel.startProgram(startUseCase:CavityMode, applianceId: String?, programType: CookingItem) {
        if (applianceId == null) return
        // The match uses targetDurationEntry.name, and if programs is unset or nothing matches,
        // the function returns before progress is set.
        val program = programs?.find { it.targetDurationEntry.name == programType.name } ?: return
        // Set loading state
        viewStateHolder.value = viewStateHolder.value.copy(progress = true)
        // Call start program after a short delay
        delay(500)
       when (val result = localizer.saveProgram(applianceId,program, startUseCase)) {
            is ProbeResultSuccess -> {
            // Hide loading and close the bottom sheet if it is shown
                viewStateHolder.value = viewStateHolder.value.copy(progress = false)
                // When the sheet is not visible, only the progress flag changes.
                if(viewStateHolder.value.isVisible){
                    navigationState.value = navigationState.value.copy(
                        needsProcessing = true, bottomSheetState = ModalBottomSheetState( type = SheetState.Hidden, isHalfExpandEnabled = true)
                    )
                }
          }
            is FailureOutcome -> {
                viewStateHolder.value = viewStateHolder.value.copy(progress = false)
                // The existing message text is kept, and only isError and needsProcessing are set.
                messageState.value = currentMessage().copy(isError = true, needsProcessing = true)
            }
        }
    }
