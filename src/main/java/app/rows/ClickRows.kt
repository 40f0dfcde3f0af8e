package app.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline

/**
 * The disconnect row of an appliance's card: a tap asks to disconnect (sets [confirming], the
 * screen's remembered dialog state, to true). Used as a card's content, with its column
 * scope only (a 2-parameter form too would make the runtime's arity check fail).
 */
class ClickRow(private val confirming: MutableState<*>, private val disconnect: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val text = LabelResolver.getString(Keys.textKey("Remove_Button"))
        composeInline(composer as Composer, 0) {
            Text(text, modifier = Modifier.fillMaxWidth().clickable { (confirming as MutableState<Any?>).value = true }.padding(16.dp))
        }
        return Unit
    }
}

/** A tappable row of a card (kind 0): a tap runs [onClick]. Used as a card's content, with its column
 * scope only (a 2-parameter form too would make the runtime's arity check fail). */
class ClickRowItems(private val labelResolver: LabelResolver, private val onClick: () -> Unit, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val text = labelResolver.getString(Keys.textKey("Next_Button"))
        composeInline(composer as Composer, 0) {
            Text(text, modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp))
        }
        return Unit
    }
}
