package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import app.button.ButtonStyle

/** The button of an empty-state or user-guide card: [text] in [style]; a tap calls [onClick]. */
@Composable
fun EmptyCardButton(text: String, style: ButtonStyle = ButtonStyle.EMPHASIS, onClick: () -> Unit) {
    AppButton(text = text, style = style, onClick = onClick)
}

/** The scroll position of the user guide, kept across recompositions. */
@Composable
fun rememberUserGuideScrollState(): ScrollState = rememberScrollState()
