package app.selectors

import welvevia.WelveViaRecentlyUsedDish

/** Orders of the lists the assisted cooking screens show. */
object ItemSelector {
    /**
     * Puts the last used item first; [kind] names the list: 9 is the recently used dishes
     * (newest timestamp first). Other kinds keep the order as it is.
     */
    class Last<T>(private val kind: Int) : Comparator<T> {
        override fun compare(a: T, b: T): Int = when (kind) {
            9 -> (b as WelveViaRecentlyUsedDish).timestamp.compareTo((a as WelveViaRecentlyUsedDish).timestamp)
            else -> 0
        }
    }
}
