package scaffold

import androidx.compose.foundation.layout.PaddingValues

/** The padding around a screen's content. */
data class ContentPadding(val values: PaddingValues)
