package app.ui11

/** The entries that [MiscHelpers.ofItems] gathers, in their order. */
class ItemEntryList(val items: List<ItemEntry>)
