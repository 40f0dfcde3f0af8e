package Wu

import androidx.compose.runtime.Composer
import theme.AppTheme

/**
 * The design system's theme as the compiled favourites screens reach it (`Wu.j.a.d`, `Wu.j.a.e`,
 * `Wu.j.c(composer)`): its spacing and text style tokens, and its colours as packed values.
 */
object j {
    @JvmField
    val a: Tokens = Tokens()

    /** The theme's colours (the composer is the one of the calling screen). */
    @JvmStatic
    fun c(composer: Composer): Colors = Colors()

    /** The theme's token sets: [d] its spacing ([fv.SpacingTokens]), [e] its text styles ([fv.f_2]). */
    class Tokens {
        @JvmField
        val d: Any = fv.SpacingTokens()

        @JvmField
        val e: Any = fv.f_2()
    }

    /**
     * The theme's colours as packed values: [O] an icon's tint, [k0] a heading's text, [n0] a body
     * text (placeholders: the theme's icon, primary and secondary text colours, README).
     */
    class Colors {
        fun O(): Long = AppTheme.colors.icon().value.toLong()

        fun k0(): Long = AppTheme.colors.textPrimary().value.toLong()

        fun n0(): Long = AppTheme.colors.textSecondary().value.toLong()
    }
}
