// Stands in for a lazy list's item content, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package listing

/** The content of one item. */
fun interface ItemContent {
    operator fun invoke(item: Any?): Any?
}
