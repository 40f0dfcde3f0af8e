package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

/** Insets of a screen's content given as fixed [padding]. */
class PaddedInsets(val padding: PaddingValues) : InsetsProvider() {
    override fun resolveInsets(composer: Composer): PaddingValues = padding
}
