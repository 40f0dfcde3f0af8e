package cards

import androidx.compose.ui.graphics.Color
import theme.AppTheme

/** The standard card: the theme's card background with its text colour. */
object CardDefaults : CardKind {
    override fun containerColor(): Color = AppTheme.colors.cardBackground
    override fun contentColor(): Color = AppTheme.colors.onSurface

    /** The standard card, under the names that screens use for it. */
    @JvmField val standard: CardKind = this
    @JvmField val Standard: CardKind = this
    @JvmField val Default: CardKind = this
    /** The standard kind under the short name that hand-compiled screens read. */
    @JvmField val a: CardKind = this
}
