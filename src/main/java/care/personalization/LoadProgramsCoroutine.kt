/*
 * Loads the program personalization view model. Two flows over the appliance repository state keep
 * the temporary-lock and loading flags current, and a single use-case call then fills both program
 * lists or reports an error as a snackbar.
 */
package care.personalization

import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.flow12.Failure
import app.flow12.Success
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun ProgramPersonalizationViewModel.loadPrograms() {
    // Cancelling the earlier collector first means repeated calls leave only one lock watcher
    // running; connectionJob below is handled the same way.
    lockStateJob?.cancel()
    // The first distinctUntilChanged skips emissions where the appliance is unchanged, and the
    // second passes only real changes of the lock flag.
    lockStateJob = catchErrors(
        applianceRepository.state
            .map { it.appliance }
            .distinctUntilChanged()
            .map { it.isTemporaryLocked }
            .distinctUntilChanged()
            .onEach { locked -> updateState { copy(isTemporaryLockedActive = locked) } }
    ).launchIn(viewModelScope)

    connectionJob?.cancel()
    // Loading follows the connection: a disconnected appliance shows loading, and this can
    // override the loading value set by the failure branch below.
    connectionJob = catchErrors(
        applianceRepository.state
            .map { it.appliance }
            .map { it.isConnected }
            .distinctUntilChanged()
            .onEach { connected -> updateState { copy(loadingInProgress = !connected) } }
    ).launchIn(viewModelScope)

    when (val result = getProgramPersonalizationUseCase.execute(Unit)) {
        is Failure -> {
            // Clears the alerts and stops loading, leaving both program lists as they were.
            updateState {
                copy(
                    showOneProgramMustBeShownAlert = false,
                    showShowAllAlert = false,
                    loadingInProgress = false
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
            val data = result.data
            // Each item is built enabled and then copied with enabled false if its name is in
            // mandatoryVisiblePrograms.
            val mappedItems = data.shortcutProgramList.map {
                ProgramItem(
                    name = it.name,
                    visible = it.visible,
                    enabled = true
                ).copy(enabled = it.name !in data.mandatoryVisiblePrograms)
            }
            // Both lists are set to the same list, so editing starts with no difference from what
            // was loaded.
            updateState { copy(originalPrograms = mappedItems, modifiedPrograms = mappedItems) }
        }
    }
}
