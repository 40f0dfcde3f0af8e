package menumodel

import common.RightItemType

/** A menu row that shows its current value ([MenuItem.value]) at its end and opens the setting. */
object ValueTrailing : RightItemType() {
    override fun toString(): String = "ValueTrailing"
}
