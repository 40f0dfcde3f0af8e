package app.foodprobe

/** Click of the row at [index]: hands the index to [onSelect]. [kind] is the creating lambda's number. */
class IndexAction(private val index: Int, private val kind: Int, private val onSelect: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?).invoke(index)
    }
}
