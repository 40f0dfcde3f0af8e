package app.provisioning.state

/**
 * The merged state reducers that the pelrovo screens hand to their page-state flow (kind 19 on
 * both screens, for the loading and the loaded step). No file says what kind 19 changes, so it
 * gives the state it is handed unchanged; any other kind does the same.
 */
class ReducerSwitch(val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = state
}
