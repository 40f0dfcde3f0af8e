package selector

/**
 * What an item selector (app.ui10.ItemSelector) offers: a [SelectionTypeHolder] or a
 * [SelectionListHolder], each holding the items that the selector shows as tabs.
 */
sealed interface ListItems
