package collectionutil

/** Sizes of collections for pre-sizing lists. */
object CollectionSizes {
    /** The size of [items] where it is a collection, else [default]. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
