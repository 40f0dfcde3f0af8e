package widgets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle
import components.AppButton

/**
 * The design system's button with the label [label] or the drawable [iconId] (or both), of the
 * height [kind]; while [loading] it shows progress instead of its label, and a [disabled] button
 * ignores taps. It draws [AppButton].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    label: String? = null,
    @DrawableRes iconId: Int? = null,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    kind: ButtonSize = ButtonSize.LARGE,
    loading: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = modifier,
        text = label,
        style = style,
        size = kind,
        loading = loading,
        isDisabled = disabled,
        icon = iconId,
        onClick = onClick,
    )
}
