package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import ui.button.ThemeVariant

/** The content colour of the button variant (ThemeVariant.color in its composable form). */
@Composable
fun ThemeVariant.color(): Color = Color(color(currentComposer).toULong())
