package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** The user's font scale (1 for the system's default text size). */
@Composable
fun fontScale(): Float = LocalDensity.current.fontScale
