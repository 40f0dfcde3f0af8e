package topbar

import androidx.compose.foundation.layout.PaddingValues

/** The padding around the content below a top bar. */
class TopBarPadding(val padding: PaddingValues)
