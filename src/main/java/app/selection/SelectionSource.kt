package app.selection

/** Gives the item selected now; null when none. */
fun interface SelectionSource {
    fun current(): Any?
}
