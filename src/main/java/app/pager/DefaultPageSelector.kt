package app.pager

/** Selects a pager's page. */
fun interface DefaultPageSelector {
    fun select(page: Int)
}
