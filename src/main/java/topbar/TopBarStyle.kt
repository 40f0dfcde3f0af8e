package topbar

import androidx.compose.ui.graphics.Color
import theme.GradientBrush

/** How a screen's top bar is drawn: the default bar, the modal bar of a screen opened over another, or a bar in its own colours. */
sealed class TopBarStyle {
    object Default : TopBarStyle()

    object Modal : TopBarStyle()

    /** A bar on [background] with [content] drawn on it, [gradient] over it. */
    class Custom(val background: Color, val content: Color, val gradient: GradientBrush) : TopBarStyle()
}
