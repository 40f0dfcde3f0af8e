package rows

import actions.ListText
import actions.drawContent
import androidx.compose.runtime.Composer

/** The rows of a list, one per item (merged lambda class, kind 1: scope, index, composer, changed): each item's text. */
class RowItemsLambda(val items: List<*>, val viewState: Any?, val actions: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val text = items.getOrNull(index)?.toString().orEmpty()
        drawContent(p3 as Composer, 721900 + kind) { ListText(text) }
        return Unit
    }
}
