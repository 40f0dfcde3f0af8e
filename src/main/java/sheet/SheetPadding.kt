package sheet

import androidx.compose.foundation.layout.PaddingValues

/** The padding a sheet's content is laid out with. */
data class SheetPadding(val padding: PaddingValues)
