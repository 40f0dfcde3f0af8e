package app.lists

/** A group of list items shown together (the items of a setup screen's wall, in order). */
data class ItemGroup(val items: List<Any?>)
