package panel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.ui5.InsetsProvider

/** A panel's padding given by its caller ([padding]); equal paddings count as the same provider. */
class PanelPadding(val padding: PaddingValues) : InsetsProvider() {
    override fun resolveInsets(composer: Composer): PaddingValues = padding

    override fun equals(other: Any?): Boolean = other is PanelPadding && other.padding == padding

    override fun hashCode(): Int = padding.hashCode()

    override fun toString(): String = "PanelPadding(padding=$padding)"
}
