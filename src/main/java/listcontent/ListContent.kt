package listcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui11.composeInline
import immutable.ReadOnlyList
import theme.AppTheme

/** A card's content ([kind] 23): each item of [items] on its own line. */
class ListContent(private val kind: Int, private val items: ReadOnlyList) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column { items.forEach { Text(it.toString(), color = AppTheme.colors.textPrimary) } }
        }
    }
}
