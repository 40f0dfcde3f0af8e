/*
 * Builds a button's modifier. The given modifier is styled, shaped with the theme corner, faded by
 * the enabled flag and backed with the style's border color. It then gets optional semantics and
 * is made clickable with a ripple. Remembered values keep the interaction source, semantics and
 * click lambda stable across recompositions.
 */
package app.button

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.ui11.CronSchedules as CronHelper
import app.ui7.StyledButtonContent
import app.hood.ui.MultiActionFunction
import theme.AppTheme
import androidx.compose.ui.graphics.RectangleShape as Default
class ButtonIndicationModifier(
    private val style: ButtonStyle,
    private val enabled: Boolean,
    private val tagged: Boolean,
    private val tag: String,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val label = stringResource(R.string.low_energy_mode)
        // Only PRIMARY takes the theme's primary color, and every other style gets secondary. The
        // color is used only to tint the ripple.
        val fillColor = when (style) {
            ButtonStyle.PRIMARY -> AppTheme.colors().primary
            else -> AppTheme.colors().secondary
        }
        val shapedContent = CronHelper.applyShape(
            StyledButtonContent(false, style, modifier),
            cornerShape(AppTheme.shapes.corner())
        )
        val alphaContent = applyDisabledAlpha(shapedContent, enabled)
        val bordered = alphaContent.background(
            style.borderColor(),
            Default
        )
        val tagModifier = if (tagged) {
            // Keyed on tag, label and enabled, so it is rebuilt only when one of them changes. The
            // third argument is the inverse of enabled.
            val properties = remember(tag, label, enabled) {
                MultiActionFunction(tag, label, !enabled)
            }
            // If the remembered object is not a semantics receiver lambda, this cast throws during
            // composition.
            Modifier.semantics(properties = properties as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
        } else {
            Modifier
        }
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(color = fillColor)
        val clickHandler = remember(onClick) {
            { onClick() }
        }
        // Background and semantics come before clickable. When enabled is false, clicks do not
        // reach onClick.
        val result = bordered
            .then(tagModifier)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = clickHandler,
            )
        return result
    }
}
