package lambdas

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.ui11.composeInline

/**
 * The content of list rows, told apart by [kind]. Kind 26: the language entry
 * of a menu, its title from [labels], on [modifier]; a tap calls [onClick].
 */
class RowContent(
    private val modifier: Modifier,
    private val labels: LabelResolver,
    private val onClick: () -> Unit,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 26) return
        composeInline(composer, changed) {
            Text(labels.getString("Language_Title"), modifier.clickable { onClick() })
        }
    }
}
