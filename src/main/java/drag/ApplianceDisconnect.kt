package drag

/**
 * The place of an item in a reorderable list: its [index] in the list. A move hands the list's
 * callback the item's place before and after (see app.ui.widgets.ReorderOrTimeCallback, kind 0);
 * [DragController] keeps the place of the item whose drag springs back.
 */
data class ApplianceDisconnect(val index: Int)
