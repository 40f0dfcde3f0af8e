package inputs

/** Hands a value on to [target], by the [kind] its callers give: 27 is a text field's changed text. */
class ForwardingCallback(val kind: Int, private val target: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            27 -> (target as (Any?) -> Any?).invoke(value)
        }
        return Unit
    }
}
