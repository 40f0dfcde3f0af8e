package formatting

/** Opens web links. */
fun interface LinkOpener {
    fun open(url: String)
}
