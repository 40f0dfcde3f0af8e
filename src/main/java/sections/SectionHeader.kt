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
 * ([index], counted from one). A composable lambda of the item scope, or of none.
 */
class SectionHeader(private val section: Any?, private val index: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val title = (index + 1).toString()
        composeInline(composer as Composer, 0) {
            Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp))
        }
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}
