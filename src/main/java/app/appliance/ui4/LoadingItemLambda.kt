/*
 * Draws one large horizontal divider as a lazy list item, padded above by the theme's vertical
 * spacing and below by its bottom spacing. It is a singleton object, so every use shares the same
 * instance.
 */
package app.appliance.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.divider.DividerOrientation
import app.divider.DividerThickness
import app.widgets.Dividers
import theme.AppTheme
import tokens.SpacingTokens

/** List item that draws a large horizontal divider. */
object LoadingItemLambda : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        o1 as LazyItemScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // changed = 16 with a skipping composer skips the divider; any other mask, such as 0,
        // draws it.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Dividers.divider(
                Modifier.padding(
                    top = (AppTheme.INSTANCE.spacing as SpacingTokens).verticalSpacing(),
                    bottom = (AppTheme.INSTANCE.spacing as SpacingTokens).bottomSpacing(),
                ),
                DividerOrientation.Horizontal,
                DividerThickness.Large,
                0L,
                composer,
                432,
                8,
            )
        }
        return Unit
    }
}
