package fv

import theme.AppTheme

/**
 * The design system's spacing tokens as the compiled favourites screens read them
 * (`(Wu.j.a.d as fv.SpacingTokens).W()`): [W] the horizontal padding of a screen's text, [S] the gap
 * between a heading and its body (placeholders: the theme's screen padding and small gap, README).
 */
class SpacingTokens {
    fun W(): Float = AppTheme.spacing.screenPadding().value

    fun S(): Float = AppTheme.spacing.BaseSmall.value
}

/**
 * The design system's text styles as the compiled favourites screens read them: [g] a heading,
 * [l] a body text (placeholders: the theme's title and body styles, README).
 */
class f_2 {
    fun g(): androidx.compose.ui.text.TextStyle = AppTheme.typography.title()

    fun l(): androidx.compose.ui.text.TextStyle = AppTheme.typography.body()
}
