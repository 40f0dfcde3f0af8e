package inject

/** Gives a value. */
interface ValueProvider {
    fun get(): Any?
}
