package base

/**
 * A view model that holds one screen state and changes it through updates (the update objects of
 * app/callbacks/CallbackDispatcher: NumberUpdate, ScanReducer, FlagUpdate ...); [currentState] is
 * the state it holds now.
 */
interface StateViewModel {
    val currentState: Any?

    fun updateState(update: Any)
}
