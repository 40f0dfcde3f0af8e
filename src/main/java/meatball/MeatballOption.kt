/*
 * Describes one meatball option: its left and right items, the RoutineListState it acts with, its
 * text and accessibility tag, and optional display fields.
 */
package meatball

import common.LeftItemType
import common.RightItemType

/**
 * Only the right item, action, text and accessibility tag must be given; the others fall back to
 * NoLeftItem, empty strings, a null description and enabled.
 */
data class MeatballOption(
    val rightItemType: RightItemType,
    val leftItemType: LeftItemType = NoLeftItem,
    val action: RoutineListState,
    val text: String,
    val accessibilityTag: String?,
    val title: String = "",
    val description: String? = null,
    val rightText: String = "",
    val isEnabled: Boolean = true
) {
    companion object {
        // Placeholder option for entries without an implementation yet
        private val notImplemented = MeatballOption(
            rightItemType = NoRightItem,
            action = RoutineListState.Empty,
            text = "Not yet implemented",
            accessibilityTag = "",
        )
    }
}
