package app.reducer

import app.wellbeing.reducer.Action2

/**
 * Gives the next state of type [S] for an action; an action it doesn't handle leaves the state as
 * it was.
 */
interface Reducer<S> {
    fun reduce(state: S, action: Action2): S
}
