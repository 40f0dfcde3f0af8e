package app.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.pelrovo.ui2.TankSelectionViewModel
import org.koin.androidx.compose.koinViewModel

// The short forms in which the location and air-quality rows (app/appliance/nav/LocationAirContent.kt)
// call this package's text and screen composables.

/** [text] in [style] and [color]; a null text draws an empty line. */
@Composable
fun ThemedText(modifier: Modifier = Modifier, text: String?, style: TextStyle, color: Color) {
    Text(text = text ?: "", modifier = modifier, color = color, style = style)
}

/**
 * [text] in [style]; with [autoSize] it shrinks to fit its space as [StyledText]'s full form
 * does, else it keeps the style's size.
 */
@Composable
fun StyledText(text: String, style: TextStyle, autoSize: Boolean) {
    if (autoSize) {
        StyledText(value = text, style = style)
    } else {
        Text(text = text, style = style)
    }
}

/**
 * The titled screen of [titledScreen]'s compiled form, called with nothing for what takes its
 * default: a null [modifier] is the plain one, a null [title] an empty one, and a null
 * [viewModel] the tank selection view model of the current store owner.
 */
@Composable
fun titledScreen(modifier: Modifier?, title: String?, viewModel: TankSelectionViewModel?) {
    val vm = viewModel ?: koinViewModel<TankSelectionViewModel>()
    titledScreen(modifier ?: Modifier, title ?: "", vm, currentComposer, 0)
}
