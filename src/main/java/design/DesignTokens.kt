package design

import theme.ThemeDimensions

/** The design tokens as the map screen reads them: the [current] set. */
object DesignTokens {
    val current: Tokens = Tokens(ThemeDimensions())

    /** One set of tokens: its sizes (a tokens.Dimensions). */
    class Tokens(val dimensions: Any)
}
