package app.ui7

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import app.modifier.themedBackground
import theme.AppTheme
import app.theme.tokens.DimensProvider
/**
 * Shows a [ButtonStyle]'s name as button text (when [preview] is set), or
 * returns [modifier] with the theme background that belongs to the style.
 */
@Composable
internal fun StyledButtonContent(
    preview: Boolean,
    variant: ButtonStyle,
    modifier: Modifier = Modifier
): Modifier {
    // In preview mode the text is emitted and the modifier comes back untouched.
    return if (preview) {
        Text(variant.name)
        modifier
    } else {

        // The when has no else, so a constant added to ButtonStyle stops this from compiling until
        // it is handled here.
        val background = when (variant) {

            ButtonStyle.EMPHASIS -> null
            ButtonStyle.EMPHASIS_OVERLAY -> null
            ButtonStyle.CUSTOM -> null

            // Only SUBTLE and SUBTLE_OVERLAY get a background. Every other style returns null.
            ButtonStyle.SUBTLE ->
                AppTheme.colors().subtleBackground()

            ButtonStyle.SUBTLE_OVERLAY ->
                AppTheme.colors().subtleOverlayBackground()

            ButtonStyle.GHOST, ButtonStyle.GHOST_OVERLAY -> null
            ButtonStyle.OUTLINED, ButtonStyle.LIGHT, ButtonStyle.DARK, ButtonStyle.PRIMARY -> null
        }

        // Styles without a background keep the incoming modifier unchanged
        background?.let {
            // The cast throws ClassCastException if the theme dimens are not a DimensProvider.
            modifier.themedBackground(
                it,
                (AppTheme.dimens as DimensProvider).cornerRadius()
            )
        }
            ?: modifier
    }
}
