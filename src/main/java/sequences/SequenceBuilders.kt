package sequences

/** Sequence builders in the static form that compiled callers use. */
object SequenceBuilders {
    /** [seed], then [next] of each element, until [next] gives null (Kotlin's generateSequence). */
    @JvmStatic
    fun <T : Any> generate(next: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, next)
}
