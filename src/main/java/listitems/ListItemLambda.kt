package listitems

import actions.ListText
import actions.drawContent
import androidx.compose.runtime.Composer
import contact.ContactViewState

/**
 * A list item's content (merged lambda class: scope, composer, changed): kind 17 the contact
 * screen's entry (its title, a tap hands the state to [third]); kinds 5 and 6 the favorite
 * editor's assistant and text rows.
 */
class ListItemLambda(val kind: Int, val second: Any?, val third: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val text = when (val model = second) {
            is ContactViewState -> model.title
            else -> ""
        }
        drawContent(p2 as Composer, 877120 + kind) { ListText(text) }
        return Unit
    }
}
