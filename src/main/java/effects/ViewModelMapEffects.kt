package effects

import androidx.compose.runtime.MutableState
import viewmodels.MapViewModel

/**
 * The robot map screen's effect on its view model: kind 7 tells it the screen is shown.
 */
class ViewModelEffectLambdas(
    private val viewModel: MapViewModel,
    private val dialogState: MutableState<Boolean>?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> viewModel.onScreenShown()
        }
    }
}

/**
 * The robot map dialog's confirm action: kind 6 closes the dialog ([dialogState]) and tells the view
 * model the user confirmed.
 */
class ViewModelDialogLambdas(
    private val viewModel: MapViewModel,
    private val dialogState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                dialogState.value = false
                viewModel.onDialogConfirmed()
            }
        }
    }
}
