package app.ui.compose

import androidx.compose.runtime.Composable

/** A piece of composable content that a panel is handed to show. */
typealias ComposableLambda = @Composable () -> Unit
