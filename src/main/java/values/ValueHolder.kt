package values

/** A holder of values: [values] gives them, or null where it holds none. */
interface ValueHolder {
    fun values(): Collection<Any?>?
}
