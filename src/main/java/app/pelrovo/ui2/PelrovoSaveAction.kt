/*
 * Saves the label chosen for a dispenser, or only selects it while a change-liquid flow is
 * running. The save passes the tank side, the dispenser id and the current linked flag to the
 * edit-label use case under a loading state.
 */
package app.pelrovo.ui2

import app.flow12.Failure
import app.flow12.Success
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import pelrovo.EditPelrovoLabelData
import app.pelrovo.ui2.ChangeLiquidFlow as PelrovoMode
import app.galrora.TankSide

    internal class PelrovoSaveAction(private val viewModel: PelrovoViewModel, private val dispenserId: String, private val tankType: TankSide) {
        suspend operator fun invoke() {
            val dispenserTypeId = dispenserId
            // Any flow other than None skips the label save and the loading state entirely.
            if ((viewModel.uiState.value as PelrovoTankSettingsState).changeLiquidState.flow != PelrovoMode.None) {
                viewModel.selectTank(dispenserTypeId)
                return
            }
            viewModel.updateState { it.copy(isLoading = true) }
            val editLabelUseCase = viewModel.editLabelUseCase.executor(dispatchers = viewModel.dispatchers)
            val isLinkedConfig =
                (viewModel.uiState.value as PelrovoTankSettingsState).tankSettingsUiModel?.linkedMode == true
            val data = EditPelrovoLabelData(tankType, dispenserTypeId, isLinkedConfig)

            when (editLabelUseCase.action(data)) {
                is Failure -> {
                    viewModel.emitEvent(SnackbarMessage(SharedResources.string.Error_SomethingWentWrong_Title.getString(), SnackbarType.ERROR))
                    // Only the failure branch clears isLoading within this method.
                    viewModel.updateState { it.copy(isLoading = false) }
                }
                is Success -> {
                    viewModel.showDispenserChangedMessage(dispenserTypeId)
                }
            }
        }
    }
