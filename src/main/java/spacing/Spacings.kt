package spacing

import androidx.compose.foundation.layout.Arrangement

/**
 * Vertical arrangements of lists, as the home screen's empty view (app.settings4.HomeEmptyState)
 * names them. No file gives the standard one's spacing, so it is the list's own default, items from
 * the top (README: placeholders).
 */
object Spacings {
    val standard: Arrangement.Vertical = Arrangement.Top
}
