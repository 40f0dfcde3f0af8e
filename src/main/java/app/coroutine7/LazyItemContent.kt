/*
 * Renders a lazy-list item as a vertical gap four theme spacing units tall; the item scope is not
 * read.
 */
package app.coroutine7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import theme.AppTheme.AppThemeDefaults
import app.screens2.VerticalSpacer

object LazyItemContent {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        VerticalSpacer(AppThemeDefaults.current.spacing.unit() * 4)
    }
}
