@file:JvmName("ButtonComposables")
package caldatia

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle
import components.AppButton

/**
 * The design system's button (components.AppButton) in the form the care advisor's buttons call it
 * (app.navigation.SaveButtonLambda): [text] with an optional [icon] before it, in [style] and
 * [size]; while [loading] it shows progress and ignores taps, as it does when [isDisabled]; a
 * [destructive] one takes the error colours.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    destructive: Boolean = false,
    style: ButtonStyle,
    size: ButtonSize,
    loading: Boolean,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = modifier,
        text = text,
        style = style,
        size = size,
        loading = loading,
        isDisabled = isDisabled,
        icon = icon,
        destructive = destructive,
        onClick = onClick,
    )
}
