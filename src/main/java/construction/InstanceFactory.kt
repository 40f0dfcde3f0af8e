package construction

/** Builds an empty instance of a collection type. */
interface InstanceFactory {
    fun createEmptyEnumSet(): Any
}
