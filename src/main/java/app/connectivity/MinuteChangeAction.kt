package app.connectivity

import dorraLio.DorraLioViewModel

/**
 * The minute picker's callback of the oven timer screen: the picked minute ([label]) becomes the
 * picker's value, and saving is offered when the picked time differs from the timer set.
 */
class MinuteChangeAction(private val viewModel: DorraLioViewModel) : (Int, String) -> Any? {
    override fun invoke(index: Int, label: String): Any? {
        val state = viewModel.getViewState()
        val minutes = state.minutes ?: return Unit
        val picked = minutes.copy(value = label)
        val pickedSeconds = DorraLioViewModel.timeInSeconds(state.hours, picked)
        viewModel.viewState.value = state.copy(
            minutes = picked,
            isButtonEnabled = state.isTimerRunning || viewModel.remainingSeconds != pickedSeconds,
        )
        return Unit
    }
}
