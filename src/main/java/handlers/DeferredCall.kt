package handlers

/** The navigation sheets' deferred callbacks, by [kind]: 27 closes the sheet (its setter [target] gets false). */
class DeferredCall(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            27 -> (target as (Boolean) -> Unit)(false)
            else -> Unit
        }
    }
}
