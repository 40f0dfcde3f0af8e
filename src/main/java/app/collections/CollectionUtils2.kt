package app.collections

/** Kotlin's collection helpers under short names: q is collectionSizeOrDefault. */
object CollectionUtils2 {
    /** The size of [iterable] when it is a collection, else [default]. */
    @JvmStatic
    fun q(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
