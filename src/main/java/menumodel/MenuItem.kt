package menumodel

import common.LeftItemType
import common.RightItemType
import meatball.NoLeftItem
import meatball.RoutineListState

/**
 * A row of an appliance's settings menu as the welvemex builders write it: [trailing] is what the
 * row shows at its end ([ArrowTrailing] or [ValueTrailing]), [icon] at its start, [caption] the
 * heading, [title] the main text, [value] the current value shown by a [ValueTrailing] row, and
 * [testTag] the tag of the row for tests and accessibility. It carries what a meatball.MeatballOption
 * carries (rightItemType, leftItemType, action, title, text, rightText, accessibilityTag).
 */
data class MenuItem(
    val trailing: RightItemType,
    val icon: LeftItemType = NoLeftItem,
    val action: RoutineListState,
    val caption: String = "",
    val title: String,
    val value: String = "",
    val testTag: String,
)
