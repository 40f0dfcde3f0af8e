package app.drying.sync

// Builds the next state from the view model's current state, not from the given one
class StateReducer (
    private val viewModel: DorreVoViewModel,
    private val block: Int
) : Function1<DorreVoViewState, DorreVoViewState> {
    /**
     * Block 0 enables sending. Every other block value disables it, covering both the failure (1)
     * and success (2) paths.
     */
    override fun invoke(state: DorreVoViewState): DorreVoViewState = when (block) {
        0 -> (viewModel.state.value as DorreVoViewState).copy(canSendDorreVo = true)
        1 -> (viewModel.state.value as DorreVoViewState).copy(canSendDorreVo = false)
        else -> (viewModel.state.value as DorreVoViewState).copy(canSendDorreVo = false)
    }
}
