package items

/** Where a list item comes from; passed to an item's callback (app.actions6.ActionDispatcher kind 27). */
class ItemSource

/** A list item together with its [source]. */
class ItemWrapper(val source: ItemSource)
