package app.settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.ui11.AppText
import lambdas.ComposableLambda2
import runtime.UiComposer
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import care.scheduler.ModifierCompanion

class LanguageTitleItem : ComposableLambda2 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        scope as LazyItemScope
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        // The same skip test as the other items: with unchanged inputs and a skipping composer,
        // the whole title is left as it was.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The title is padded with section spacing above and item spacing below. The mask 5
            // marks which padding arguments take defaults rather than the supplied zeros.
            AppText.render(
                androidx.compose.foundation.layout.a_2.q(
                    ModifierCompanion.instance,
                    0.0f,
                    (AppTheme.current.spacing as AppSpacing).sectionSpacing(),
                    0.0f,
                    (AppTheme.current.spacing as AppSpacing).itemSpacing(),
                    5
                ),
                ResourceStrings.localized(Keys.of("Language_Title")),
                null,
                (AppTheme.current.typography as AppTypography).sectionTitle(),
                AppTheme.colors(composer).secondaryText(),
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
