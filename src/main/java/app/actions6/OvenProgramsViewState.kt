package app.actions6

import app.hood.PresentedProgram

/**
 * Immutable snapshot of the program screen; changes go through copy so Compose sees a new value.
 */
data class OvenProgramsViewState(
    val progress: Boolean,
    val presentedPrograms: List<PresentedProgram>,
    val programGroups: List<ProgramGroupData>,
    val selectedProgram: PresentedProgram,
    val showProgramChangeConfirmationDialog: Boolean,
    val footNoteMessage: String?,
    val isFoodProbeOn: Boolean,
    val isButtonEnabled: Boolean,
    val supportsFahrenheit: Boolean,
    val areGroupsAvailable: Boolean,
    val areMoreFunctionAvailable: Boolean,
)

/** A copy with the progress indicator shown or hidden (the name the programs loader gives [OvenProgramsViewState.progress]). */
internal fun OvenProgramsViewState.copy(inProgress: Boolean): OvenProgramsViewState = copy(progress = inProgress)
