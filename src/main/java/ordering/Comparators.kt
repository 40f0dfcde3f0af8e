package ordering

import app.elneto.WaterHardness

/**
 * Comparators merged into one class, chosen by [kind] (the numbers its callers build it with).
 * Kind 13 orders water hardness levels from the softest to the hardest (the order of their steps).
 */
class Comparators(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        13 -> (a as WaterHardness).ordinal.compareTo((b as WaterHardness).ordinal)
        else -> 0
    }
}
