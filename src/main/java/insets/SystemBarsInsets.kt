package insets

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content clear of the system bars (status and navigation bars). */
fun Modifier.systemBarsInsets(): Modifier = this.systemBarsPadding()
