package app.widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

/** The scroll position of a screen's content, kept across recompositions. */
@Composable
fun rememberScreenScrollState(): ScrollState = rememberScrollState()
