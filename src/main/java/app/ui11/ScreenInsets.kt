package app.ui11

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The insets a screen's content keeps clear of: the system bars and cut-outs at the sides and bottom. */
@Composable
fun screenInsets(): WindowInsets =
    WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)

/** Pads this element by [insets]. */
fun Modifier.withInsets(insets: WindowInsets): Modifier = this.windowInsetsPadding(insets)
