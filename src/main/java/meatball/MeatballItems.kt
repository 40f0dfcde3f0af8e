package meatball

import common.LeftItemType
import common.RightItemType

/** A menu row with nothing at its start. */
object NoLeftItem : LeftItemType() {
    override fun toString(): String = "NoLeftItem"
}

/** A menu row with nothing at its end. */
object NoRightItem : RightItemType() {
    override fun toString(): String = "NoRightItem"
}

/** A menu row that opens another screen, shown with a navigation mark at its end; [flag] is the flag the callers pass (false in every call). */
data class ApplianceFlag(val flag: Boolean) : RightItemType()

/** What tapping a row of the appliance's menu does: nothing, or open the screen of one of its filters. */
enum class RoutineListState {
    Empty,
    ShowParticleFilter,
    ShowEvsaTec,
    ShowHumidityFilter,
    ShowMujuPreFilter,
    ShowMultiLayerFilter,
}
