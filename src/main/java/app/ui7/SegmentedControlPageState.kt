/*
 * Immutable value for a segmented control page; equality compares all five fields.
 */
package app.ui7

import app.segmented.ContentItem

data class SegmentedControlPageState(
    val size: ContentItem,
    val numOfTabs: Int,
    val itemsType: ContentType,
    val disabled: Boolean,
    val selectedTabId: String,
)
