package app.dalvolia

/** The entries of an appliance screen's meatball (overflow) menu. */
interface MeatballMenuConfig {
    /** Whether the menu has anything to show. */
    fun hasItems(): Boolean
}
