package components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle

/**
 * The design system's button with the label [title] and, before it, the drawable [iconResource];
 * while [isLoading] it shows progress instead of its label, and [isDisabled] makes it ignore taps.
 * It draws [AppButton].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes iconResource: Int? = null,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    onClickListener: () -> Unit,
) {
    AppButton(
        modifier = modifier,
        text = title,
        style = style,
        isLoading = isLoading,
        isDisabled = isDisabled,
        icon = iconResource,
        onClick = onClickListener,
    )
}
