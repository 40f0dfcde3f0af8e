/*
 * Saves a favorite through the app program use case and turns the result into UI effects. On
 * failure it logs, shows an error snackbar and stops loading. On success it stops loading,
 * navigates according to the editor mode, then shows a success snackbar naming the favorite and
 * logs. Both branches clear isLoading, so the loading flag is reset whatever the outcome.
 */
package shortcut2

import app.api.TextKey
import app.ui10.logDebug
import app.ui10.logInfo
import app.editor.EditorMode
import app.extensions.format
import app.favorite.Favorite
import app.flow12.Failure
import app.flow12.Success
import app.internal.StringFormatter
import app.navigation5.ShortcutSavedEvent
import app.navigation5.ToApplianceExtendedScreen
import app.request.SaveAppProgramRequest
import app.state.NavigateAndFinish
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

internal suspend fun AppProgramViewModel.saveAppProgram(
    appProgram: Favorite,
    mode: EditorMode,
) {
    when (val result = appProgramUseCase(SaveAppProgramRequest(appProgram))) {
        is Failure -> {
            logger.logInfo("unable to set App Program ${result.value} $appProgram")

            emitEvent(
                SnackbarMessage(
                    message = StringFormatter.getString(
                        TextKey.textKey("Error_SomethingWentWrong_Title")
                    ),
                    snackBarType = SnackbarType.ERROR
                )
            )
            updateState { it.copy(isLoading = false) }

        }

        is Success -> {
            updateState { it.copy(isLoading = false) }

            // Create opens the extended screen of whichever appliance is current at this moment,
            // and Edit finishes with the saved event; any other mode navigates nowhere but still
            // reaches the snackbar below.
            when (mode) {
                EditorMode.Create -> {
                    val appliance = applianceProvider.get().coreState.applianceState.current
                    handleNavigation(
                        NavigateAndFinish(ToApplianceExtendedScreen(appliance)),
                        navigator
                    )
                }
                EditorMode.Edit -> {
                    handleNavigation(NavigateAndFinish(ShortcutSavedEvent), navigator)

                }
                else -> {}
            }
            emitEvent(
                SnackbarMessage(
                    StringFormatter.format(
                        TextKey.textKey("AddShortcut_Success_Snackbar"),
                        appProgram.favoriteName,
                        StringFormatter.getString(TextKey.textKey("AppProgram_Title"))
                    ), SnackbarType.CHECK
                )
            )
            logger.logDebug(" App Program saved")
        }
    }
}
