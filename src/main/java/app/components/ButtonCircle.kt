package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import app.button.ButtonSize
import app.button.ButtonStyle

/**
 * A round button that shows only [icon], drawn in [style] at [size]; it ignores taps while
 * [isDisabled] and calls [onClick] otherwise (the stepper's minus and plus buttons).
 */
@Composable
fun ButtonCircle(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    style: ButtonStyle = ButtonStyle.SUBTLE,
    size: ButtonSize = ButtonSize.LARGE,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
) {
    components.AppButton(
        modifier = modifier.clip(CircleShape),
        icon = icon,
        style = style,
        size = size,
        isDisabled = isDisabled,
        onClick = onClick,
    )
}

/** This modifier drawn at [alpha], held to the range 0..1 so that an out-of-range value cannot throw. */
fun Modifier.safeApplyMod(alpha: Float): Modifier = this.alpha(alpha.coerceIn(0f, 1f))
