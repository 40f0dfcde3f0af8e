package sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ui5.InsetsProvider

/** The padding a sheet's content is laid out with (the insets of its scaffold, SheetScaffold.Sheet). */
data class SheetPadding(val padding: PaddingValues) : InsetsProvider() {
    override fun resolveInsets(composer: Composer): PaddingValues = padding
}
