package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle

/**
 * [AppButton] for callers that name its style [buttonStyle]; with [fill] it takes the whole width
 * it is given.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    buttonStyle: ButtonStyle,
    size: ButtonSize = ButtonSize.LARGE,
    fill: Boolean = false,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = if (fill) modifier.fillMaxWidth() else modifier,
        text = text,
        style = buttonStyle,
        size = size,
        icon = icon,
        onClick = onClick,
    )
}
