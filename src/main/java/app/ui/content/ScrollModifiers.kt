package app.ui.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** The scroll modifiers the compiled-form screen content applies (vertical scrolling by a scroll state). */
object ScrollModifiers {
    /** [modifier] scrolled vertically by [state]. */
    fun scroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
