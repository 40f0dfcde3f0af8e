package app.collections

/** A list handed on as it is (the state keeps the answers in it). */
class ListWrapper(private val items: List<Any?>) : List<Any?> by items {
    override fun equals(other: Any?): Boolean = items == other
    override fun hashCode(): Int = items.hashCode()
    override fun toString(): String = items.toString()
}
