package app.accessibility

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the list items below are to react to taps even where they would not (an accessibility
 * setting of the screen that provides it); false unless a screen provides true.
 */
val LocalForceClickable = staticCompositionLocalOf { false }
