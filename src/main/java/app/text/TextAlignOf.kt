package app.text

import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

/** The text alignment of the compiled code's number for it: 1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end. */
fun TextAlign(value: Int): ComposeTextAlign = when (value) {
    1 -> ComposeTextAlign.Left
    2 -> ComposeTextAlign.Right
    3 -> ComposeTextAlign.Center
    4 -> ComposeTextAlign.Justify
    6 -> ComposeTextAlign.End
    else -> ComposeTextAlign.Start
}
