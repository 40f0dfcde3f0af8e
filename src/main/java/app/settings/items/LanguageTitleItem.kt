/*
 * Renders the Language_Title section heading as a lazy-list item, padded by sectionSpacing above
 * and itemSpacing below, in section-title typography and the secondary text color.
 */
package app.settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.ui11.AppText
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import androidx.compose.ui.Modifier

class LanguageTitleItem : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        scope as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The previous output is reused only when the masked bits equal 16, for example changed =
        // 16, and the composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppText.render(
                Modifier.padding(
                    top = Dp((AppTheme.current.spacing as AppSpacing).sectionSpacing()),
                    bottom = Dp((AppTheme.current.spacing as AppSpacing).itemSpacing())
                ),
                ResourceStrings.localized(Keys.of("Language_Title")),
                null,
                (AppTheme.current.typography as AppTypography).sectionTitle(),
                AppTheme.colors(composer).secondaryText().value.toLong(),
                0,
                0.0f,
                0.0,
                0,
                0,
                0.0f,
                0.0,
                composer,
                0,
                0,
                4068
            )
        }
        return Unit
    }
}
