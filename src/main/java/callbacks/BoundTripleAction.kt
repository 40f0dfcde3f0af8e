package callbacks

/**
 * A click bound to three values, by the [kind] its callers give: 13 is the update status row of an
 * appliance's settings, which hands the appliance's [id] to [action].
 */
class BoundTripleAction(private val owner: Any?, private val action: Function1<*, *>, private val id: String, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            13 -> (action as (Any?) -> Any?).invoke(id)
        }
    }
}
