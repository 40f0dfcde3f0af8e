package app.clicks

/** Click of an entry row: hands [entry] to [onOpen]. [kind] is the creating lambda's number (0: catalog entry). */
class ListItemAction(private val onOpen: Function1<*, *>, private val entry: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onOpen as (Any?) -> Any?).invoke(entry)
    }
}
