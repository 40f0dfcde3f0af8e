package callbacks

/** The callback of a dispatched action (kind 18): nothing to do afterwards. */
class ActionCallback(val kind: Int) : () -> Unit {
    /**
     * The callback of a screen's [actions] (kind 9: the welcome screen's get-started button); the
     * screen actions declare nothing yet, so nothing more runs.
     */
    constructor(actions: actions.ScreenActions, kind: Int) : this(kind)

    override fun invoke() = Unit
}
