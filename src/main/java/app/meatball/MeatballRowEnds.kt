package app.meatball

import common.RightItemType

/** The end of a care menu row that can be opened now: a navigation mark. */
object MeatballEnabled : RightItemType() {
    override fun toString(): String = "MeatballEnabled"
}

/**
 * The end of a care menu row that can't be opened now (the appliance gives no value for it);
 * [flag] is the flag the callers pass, as [meatball.ApplianceFlag]'s.
 */
data class MeatballDisabled(val flag: Boolean) : RightItemType()
