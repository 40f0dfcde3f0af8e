/*
 * Renders list content from two untyped values and an index, chosen by variant. Variant 0 expects
 * first to be an ApplianceCommand and second a NavController, and draws a standard card whose
 * content is a LoadGuideContent remembered through TrackedLambdas. Any other variant expects two
 * Strings and draws description text inside a visibility scope. A mismatched argument type throws
 * ClassCastException when it is cast.
 */
package app.appliance.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import animation.VisibilityScope
import cards.CardAppearance
import cards.CardStyle
import cards.Cards
import commands.ApplianceCommand
import composition.TrackedLambdas
import loadguide.LoadGuideContent
import androidx.navigation.NavController
import screens.Texts
import theme.AppTheme
import tokens.SpacingTokens
import tokens.TypographyTokens

/** [variant] 0 renders a load guide card item, otherwise an animated description text. */
class OptionItemLambda(val first: Any?, val second: Any?, val index: Int, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? = when (variant) {
        0 -> {
            o1 as LazyItemScope
            val composer = o2 as Composer
            val changed = (o3 as Number).toInt()
            // The card variant honours the skip mask, while the text variant below ignores the
            // flags and always draws.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Cards.card(
                    Modifier.padding(horizontal = (AppTheme.INSTANCE.spacing as SpacingTokens).horizontalPadding()),
                    CardStyle(CardAppearance.STANDARD, null, 6),
                    false,
                    TrackedLambdas.rememberLambda(
                        -249241669,
                        LoadGuideContent(first as ApplianceCommand, second as NavController, index, 2),
                        composer,
                    ),
                    composer,
                    3072,
                    4,
                )
            }
            Unit
        }
        else -> {
            o1 as VisibilityScope
            val composer = o2 as Composer
            (o3 as Number).toInt()
            // The test tag appends first to a fixed prefix, so first = "A" gives "Radio list Item
            // Desc_A".
            val modifier = Modifier.testTag("Radio list Item Desc_" + (first as String))
            val style = (AppTheme.INSTANCE.typography as TypographyTokens).bodyStyle()
            // The colour is read from the composer-aware theme colours, while the text style comes
            // from the static typography tokens.
            val color = AppTheme.colors(composer).descriptionColor()
            Texts.styledText(
                modifier,
                second as String,
                0,
                style,
                color,
                0,
                0,
                index,
                false,
                null,
                false,
                null,
                composer,
                0,
                0,
                3940,
            )
            Unit
        }
    }
}
