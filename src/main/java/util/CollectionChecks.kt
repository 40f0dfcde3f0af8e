package util

/** Checks on collections. */
object CollectionChecks {
    /** Whether [collection] holds exactly one element. */
    fun isSingle(collection: Collection<*>): Boolean = collection.size == 1
}
