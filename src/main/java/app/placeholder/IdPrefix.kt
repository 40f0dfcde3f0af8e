package app.placeholder

/**
 * The vendor prefixes an appliance id may carry ahead of its own id. No file of the tree names
 * one, so the list is empty (README: placeholders).
 */
enum class IdPrefix(private val prefix: String) {
    ;

    fun value(): String = prefix

    companion object {
        fun all(): List<IdPrefix> = entries.toList()
    }
}
