package app.remote.actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.core.SettingEntry
import app.ui11.composeInline

/**
 * The pages of a settings pager (kind 0): each page shows the entry's title, the second page its
 * secondary option's title when it has one. A composable lambda of the pager scope and the page.
 */
class PagerContent(
    private val kind: Int,
    private val navController: NavController,
    private val entry: SettingEntry,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val text = if ((page as Int) > 0 && entry.hasSecondaryOption()) entry.secondaryTitle() else entry.title()
        composeInline(composer as Composer, 0) {
            Text(text, style = MaterialTheme.typography.bodyLarge)
        }
        return Unit
    }
}
