package app.picker

import app.feed3.FeedAction
import picker.PickerItem

/** The user picked [item] in a picker. */
data class ItemPicked(val item: PickerItem) : FeedAction()
