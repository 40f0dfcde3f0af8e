package app.toggle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.faq.model.FaqTopic
import app.localization.TextContext
import app.ui11.composeInline

/**
 * The header of an FAQ topic's card that opens and closes it: a tap hands the [topic] and the
 * state it should take (the opposite of [expanded]) to [onToggle].
 */
class ToggleSection(
    private val textContext: TextContext,
    private val expanded: Boolean?,
    private val onToggle: Function2<*, *, *>,
    private val topic: FaqTopic,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val toggle = onToggle as (Any?, Any?) -> Any?
        val open = expanded == true
        composeInline(composer as Composer, 0) {
            Row(modifier = Modifier.fillMaxWidth().clickable { toggle(topic, !open) }) {
                Icon(if (open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
        return Unit
    }
}
