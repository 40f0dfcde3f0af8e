package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui11.AppText

/** A line of [text] in the app's text style. */
@Composable
fun Text(modifier: Modifier = Modifier, text: String) {
    AppText(text = text, modifier = modifier)
}
