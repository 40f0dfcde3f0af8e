/*
 * Combines a supplier and a Boolean flag into one Pair.
 */
package app.appliance21

import app.support.ValueSupplier

object PairMapper {
    operator fun invoke(info: ValueSupplier<*>, index: Boolean) = info to index
}
