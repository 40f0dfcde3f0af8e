package app.filters

/**
 * A filter over a list of items, as app.ui11's applyFilter calls it: [select] gives the items of
 * [items] that the filter keeps, [extra] being what the caller passes along (null from applyFilter).
 */
interface ItemFilter {
    fun select(items: ArrayList<*>, extra: Any?): List<*>
}
