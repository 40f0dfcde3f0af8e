package app.pelrovo.ui2

import app.flow12.Failure
import app.flow12.Success
import app.ui10.logDebug

/**
 * On failure the state is left unchanged and only a debug log is written, so instructions keep
 * their previous value, possibly null.
 */
internal suspend fun loadPelrovoInstructions(viewModel: PelrovoInstructionsViewModel) {
    when (val result = viewModel.enablePelrovoInstructions.loadInstructions()) {
        is Success -> {
            viewModel.updateState {
                copy(instructions = result.value)
            }
        }

        is Failure -> {
            logDebug(
                tracker = viewModel.tracker,
                message = "Error loading enable pelrovo instructions, ${result.value}",
            )
        }
    }
}
