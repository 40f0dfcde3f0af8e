/*
 * A singleton item lambda that draws a pager indicator sized by the spacing value of the theme's
 * default dimensions.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.screens2.PagerIndicator
import tokens.AppSpacing
import theme.AppTheme
object ItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
        // Skip when the inputs have not changed.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The theme's dimensions must be an AppSpacing, or this cast throws.
            PagerIndicator.Indicator((AppTheme.defaults.dimensions as AppSpacing).spacing.value, composer, 0)
        }
        return Unit
    }
}
