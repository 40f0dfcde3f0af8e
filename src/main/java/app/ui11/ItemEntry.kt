package app.ui11

/** One entry of an [ItemEntryList]. */
class ItemEntry
