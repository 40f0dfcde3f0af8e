package headercontent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui11.composeInline
import headers.SectionHeader
import theme.AppTheme

/** The content of a section's sticky header ([kind] 23): the [header]'s title. */
class HeaderContent(private val header: SectionHeader, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) { Text(header.title, color = AppTheme.colors.textPrimary) }
    }
}
