package app.dalvolia

import common.RightItemType
import meatball.MeatballOption
import meatball.RoutineListState

/** A menu option under the parameters the menu builders of this package give it: its text is its [title]. */
fun MeatballOption(
    rightItemType: RightItemType,
    action: RoutineListState,
    title: String,
    accessibilityTag: String?,
): MeatballOption = MeatballOption(
    rightItemType = rightItemType,
    action = action,
    text = title,
    accessibilityTag = accessibilityTag,
    title = title,
)
