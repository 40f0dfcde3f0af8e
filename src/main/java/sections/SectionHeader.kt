package sections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/**
 * The sticky header of a section of a lazy list (kind 0): the section's position in the list
 * ([index], counted from one).
 * A composable lambda of the item scope only (a 2-parameter form too would make the runtime's
 * arity check fail).
 */
class SectionHeader(private val section: Any?, private val index: Int, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val title = (index + 1).toString()
        composeInline(composer as Composer, 0) {
            Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp))
        }
        return Unit
    }
}
