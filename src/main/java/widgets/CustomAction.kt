package widgets

/** A click action that replaces a row's own. */
fun interface CustomAction {
    fun onClick()
}
