package routines

/**
 * A screen state that hands its work to a delegate (app.store2.ProbeUseCases picks one per
 * variant); by default a state is its own delegate.
 */
interface RoutineListState {
    fun delegateState(): Any = this
}
