package callbacks

/** The callback of a dispatched action (kind 18): nothing to do afterwards (CYCLE.md ruling 4). */
class ActionCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
