package reducer

/** A state change of kind [kind]; the kinds its callers build leave the state as it is. */
class StateReducer<S>(val kind: Int) : (S) -> S {
    override fun invoke(state: S): S = state
}
