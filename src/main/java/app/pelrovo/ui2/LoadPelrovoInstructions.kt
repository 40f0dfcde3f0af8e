package app.pelrovo.ui2

import app.flow12.Failure
import app.pelrovo.PelrovoSteps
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
                (it as PelrovoDisabledViewState).copy(instructions = result.value as PelrovoSteps?)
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

/**
 * The loading of the instructions as the block the view model launches in its own context (see
 * [loadPelrovoInstructions]); [completion] is the continuation a compiled caller passes, unused.
 */
class LoadPelrovoInstructions(
    private val viewModel: PelrovoInstructionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadPelrovoInstructions(viewModel)
}
