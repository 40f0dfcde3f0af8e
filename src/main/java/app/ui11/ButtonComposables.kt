package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import app.connectivity2.ResourceStrings
import components.Button

/** The buttons that the screens of this package draw by style, and their labels. */
object ButtonComposables {

    /** The text of the label key [key] (text looked up by key). */
    fun stringResource(key: String): String = ResourceStrings.getString(key)

    /** The design system's button in [style] with the label [text]; it ignores taps unless [enabled]. */
    @Composable
    fun StyledButton(
        modifier: Modifier = Modifier,
        style: ButtonStyle,
        onClick: () -> Unit,
        enabled: Boolean = true,
        text: String,
    ) {
        Button(modifier = modifier, title = text, style = style, isDisabled = !enabled, onClickListener = onClick)
    }
}
