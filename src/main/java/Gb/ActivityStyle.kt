package Gb

import androidx.compose.runtime.Composable

/** The content an activity shows while it only hands on (the deep link activity): nothing. */
object ActivityStyle {
    val DEFAULT: @Composable () -> Unit = {}
}
