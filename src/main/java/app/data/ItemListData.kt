package app.data

/** The rows of a settings item list, in on-screen order. */
class ItemListData(val items: List<Any?>)
