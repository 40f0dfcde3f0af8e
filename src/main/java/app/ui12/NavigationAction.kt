package app.ui12

import app.pelrovo.ui2.PelrovoViewModel

/**
 * The tank settings buttons' actions, by [kind]: 1 saves the shown tank under its label (as the
 * save buttons of app.ui11 do, through [PelrovoViewModel.selectTank]); 8 goes on to the tank's
 * change-liquid settings ([PelrovoViewModel.openTankSettings]); 10 goes on to the tank screen
 * ([PelrovoViewModel.showTankInfo]).
 */
class NavigationAction(@JvmField val viewModel: PelrovoViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val state = viewModel.uiState.value
                val label = state.tankType?.let { state.pelrovoConfiguration?.getTank(it)?.tankLabel }.orEmpty()
                viewModel.launchOnMain { viewModel.selectTank(label) }
            }
            8 -> viewModel.openTankSettings()
            10 -> viewModel.showTankInfo()
        }
    }
}
