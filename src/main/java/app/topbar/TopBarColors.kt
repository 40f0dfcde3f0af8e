package app.topbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The colours of a screen's top bar: its background, its icons and title, and the title's text style. */
class TopBarColors(val background: Color, val content: Color, val titleStyle: TextStyle)
