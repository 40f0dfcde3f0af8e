package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import app.button.ButtonVariant
import app.ui10.SectionHeader
import components.AppButton as DesignButton

/**
 * Screen pieces that the screens call under this name: the heading over a section ([Text], also
 * as [text]) and the design system's button in its emphasis or subtle variant ([Button]).
 */
object AppButton {
    /** The heading over a section of a screen ([SectionHeader]). */
    @JvmStatic
    @Composable
    fun Text(modifier: Modifier = Modifier, text: String) {
        SectionHeader(modifier = modifier, text = text)
    }

    /** The same section heading under its lower-case name. */
    @JvmStatic
    @Composable
    fun text(modifier: Modifier = Modifier, text: String) {
        SectionHeader(modifier = modifier, text = text)
    }

    /**
     * The design system's button with [text]: filled for [ButtonVariant.EMPHASIS], light for
     * [ButtonVariant.SUBTLE].
     */
    @JvmStatic
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String,
        variant: ButtonVariant = ButtonVariant.EMPHASIS,
        onClick: () -> Unit,
    ) {
        val style = if (variant == ButtonVariant.SUBTLE) ButtonStyle.SUBTLE else ButtonStyle.EMPHASIS
        DesignButton(modifier = modifier, text = text, style = style, onClick = onClick)
    }
}
