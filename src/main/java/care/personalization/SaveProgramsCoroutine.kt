/*
 * Sends the edited program list through the send use case. Both outcomes clear the two alerts and
 * the saving flag; only success also shows the given message and requests leaving the screen.
 */
package care.personalization

import app.api.Keys
import app.api.TextKey
import app.flow12.Failure
import app.flow12.Success
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.personalization.ProgramPersonalizationItem
import program.personalization.SendProgramPersonalizationUseCaseInput

internal suspend fun ProgramPersonalizationViewModel.saveCarePrograms(
    disableWhenTheTime: Boolean,
    successMessageKey: TextKey
) {
    // Reads modifiedPrograms from the current state at call time.
    val modified = stateWatcher.value.modifiedPrograms
    // Each program is sent with only its name and visibility, without the enabled flag, and
    // disableWhenTheTime becomes the reactivation flag.
    val input = SendProgramPersonalizationUseCaseInput(
        programs = modified.map { ProgramPersonalizationItem(it.name, it.visible) },
        reactivateProgramPersonalizationWhenConditionsAreMet = disableWhenTheTime
    )

    when (sendProgramPersonalizationUseCase.sendShortcutProgramList(input)) {
        is Failure -> {
            updateState {
                copy(
                    showOneProgramMustBeShownAlert = false,
                    showShowAllAlert = false,
                    savingInProgress = false
                )
            }
            sendEffect(
                SnackbarMessage(
                    stringProvider.getString(Keys.textKey("Error_SomethingWentWrong_Title")),
                    SnackbarType.ERROR
                )
            )
        }

        is Success -> {
            updateState {
                copy(
                    showOneProgramMustBeShownAlert = false,
                    showShowAllAlert = false,
                    savingInProgress = false
                )
            }
            // The success snackbar effect is sent before BackPressScreen.
            sendEffect(SnackbarMessage(stringProvider.getString(successMessageKey), SnackbarType.CHECK))
            sendEffect(BackPressScreen)
        }
    }
}
