package app.detail

/** An item a detail screen shows: its kind (items of one kind replace each other on the screen). */
fun interface DetailItem {
    fun kind(): Any?
}
