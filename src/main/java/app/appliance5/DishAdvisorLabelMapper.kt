/*
 * Maps one list item to its label text. When kind is 0, the item is a SelectionChoice; for any
 * other kind, it is a Pair whose first element is an OptionKey.
 */
package app.appliance5

import app.selection.SelectionChoice
import componentvalue.OptionKey

class DishAdvisorLabelMapper(private val builder: DishAdvisorBuilder, private val kind: Int) : (Any?) -> String {

    override fun invoke(item: Any?): String {
        // An item that does not match its kind fails the cast and throws.
        return when (kind) {
            0 -> builder.resources.getString2((item as SelectionChoice).label())
            else -> builder.resources.getString2(builder.strategy.labelFor((item as Pair<*, *>).first as OptionKey))
        }
    }
}
