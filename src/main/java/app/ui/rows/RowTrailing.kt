package app.ui.rows

import androidx.compose.runtime.Composable

/** The end of a list row: an optional [icon] (drawable id) and its [content]. */
class RowTrailing(val icon: Int?, val content: @Composable () -> Unit)
