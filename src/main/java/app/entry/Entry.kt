package app.entry

/** An entry that holds one value, which [value] gives. */
interface Entry {
    fun value(): Any?
}
