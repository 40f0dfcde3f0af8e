package app.modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** The element padded clear of the system bars (the insets are consumed, so inner layouts do not pad again). */
fun Modifier.screenInsetsPadding(): Modifier = this.systemBarsPadding()
