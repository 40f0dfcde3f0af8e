package handlers

/** An optional callback that captures nothing: each kind that its callers build does nothing. */
class CallbackGroup(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
