package app.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

/** The scroll state of a cavity's list, kept across recompositions (it starts at the top). */
@Composable
fun rememberCavityListState(): LazyListState = rememberLazyListState()
