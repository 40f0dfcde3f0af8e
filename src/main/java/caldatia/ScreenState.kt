package caldatia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

/** The state of a screen's scrolling body, kept across recompositions. */
@Composable
fun rememberScreenState(): ScrollState = rememberScrollState()
