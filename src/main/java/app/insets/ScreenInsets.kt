package app.insets

import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Pads this element by the screen's insets (the system bars and cut-outs at the sides and bottom, as app.ui11.screenInsets gives them). */
@Composable
fun Modifier.screenInsets(): Modifier = this.windowInsetsPadding(app.ui11.screenInsets())
