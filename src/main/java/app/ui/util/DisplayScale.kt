package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** The user's display scale for sized content: the font scale that the phone's settings give. */
@Composable
fun displayScale(): Float = LocalDensity.current.fontScale
