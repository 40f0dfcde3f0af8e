package app.cavity

import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * The click of an item list screen: closes the list with the text of its first item (a text key
 * resolved by [labelResolver]).
 */
class ActionHandler(
    val items: List<Any>,
    val labelResolver: LabelResolver,
    val onClose: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val first = items.firstOrNull()
        onClose(if (first is TextKey) labelResolver.getString(first) else first?.toString().orEmpty())
    }
}
