package empty

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline

/**
 * The item a lazy list shows while it has nothing to list; kind 3 (and any other): the list's
 * "no appliances" text.
 * A composable lambda of the item scope only (a 2-parameter form too would make the runtime's
 * arity check fail).
 */
class EmptyListContent(private val labelResolver: LabelResolver, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val text = labelResolver.getString(Keys.textKey("No_Appliances_Found"))
        composeInline(composer as Composer, 0) {
            Text(text, modifier = Modifier.fillMaxWidth().padding(16.dp), textAlign = TextAlign.Center)
        }
        return Unit
    }
}
