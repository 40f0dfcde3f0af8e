package app.menu

/** The entries of a pop-up menu, each a [label] and what tapping it does. */
class MenuBuilder {
    /** One entry of the menu. */
    class Item(val label: String, val onClick: () -> Unit)

    private val entries = ArrayList<Item>()

    /** The entries, in the order they were added. */
    val items: List<Item>
        get() = entries

    /** Adds the entry [label] that runs [onClick]. */
    fun item(label: String, onClick: () -> Unit): MenuBuilder {
        entries.add(Item(label, onClick))
        return this
    }
}
