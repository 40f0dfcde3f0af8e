package app.progress

import androidx.compose.ui.unit.Dp

/**
 * The size a circular [ProgressBar] is drawn at: the gauge is laid out as a square of [size].
 */
data class ProgressBarSize(val size: Dp)
