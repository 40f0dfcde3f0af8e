package grouping

/** A group of list items. */
class ItemGroup(private val entries: List<Any?> = emptyList()) {
    /** The items of the group, in order. */
    fun items(): List<Any?> = entries
}
