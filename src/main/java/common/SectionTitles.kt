package common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** Section titles of the hand-compiled screens, in the compiled form their calls use. */
object SectionTitles {
    /** The title [title] of a section, in the theme's title style. */
    @JvmStatic
    fun sectionTitle(
        modifier: Modifier?, label: String?, subtitle: String?, title: String?, action: Any?,
        showDivider: Boolean, uppercase: Boolean, highlighted: Boolean, icon: Any?, onClick: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            Text(
                text = title.orEmpty().let { if (uppercase) it.uppercase() else it },
                modifier = modifier ?: Modifier,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }

    /** [sectionTitle] under the capitalised name its other callers use. */
    @JvmStatic
    fun SectionTitle(
        modifier: Modifier?, label: String?, subtitle: String?, title: String?, action: Any?,
        showDivider: Boolean, uppercase: Boolean, highlighted: Boolean, icon: Any?, onClick: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = sectionTitle(modifier, label, subtitle, title, action, showDivider, uppercase, highlighted, icon, onClick, composer, changed, defaults)
}
