package app.actions6

import appliance.oven.CavityUnknownKind
import appliance.oven.CookingCategory
import catalog.ProgramItem
import selection.ProgramSelection

/**
 * The oven programs screen's state in the shape its program list (OvenProgramsUi) reads
 * (beside [OvenProgramsViewState]): the [programs], the one [selectedProgram], the
 * [categories] they fall in (listed by category where [groupByCategory]), the list's [hint], the
 * change confirmation, whether the oven [isRunning] or has its food sensor connected, and progress.
 */
data class OvenProgramsViewState2(
    val programs: List<ProgramItem> = emptyList(),
    val selectedProgram: ProgramItem = ProgramItem(ProgramSelection(CavityUnknownKind.UNKNOWN, emptyList())),
    val categories: List<CookingCategory> = emptyList(),
    val groupByCategory: Boolean = false,
    val hint: String? = null,
    val showProgramChangeConfirmationDialog: Boolean = false,
    val isRunning: Boolean = false,
    val isCalleTecConnected: Boolean = false,
    val inProgress: Boolean = false,
)

/** A snackbar the screen is to show once: [message], while [show]. */
data class SnackbarEvent(val show: Boolean = false, val message: String = "")

/** Asks the screen to close once, while [shouldClose]. */
data class CloseEvent(val shouldClose: Boolean = false)

/** Asks the screen to show once that saving the program failed, while [show]. */
data class SaveFailedEvent(val show: Boolean = false)
