package common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll position of a horizontal list, kept across recompositions. */
@Composable
fun rememberHorizontalListState(): ScrollState = rememberScrollState()

/** Lets a horizontal list scroll sideways at [state]. */
fun Modifier.horizontalListScroll(state: ScrollState): Modifier = horizontalScroll(state)
