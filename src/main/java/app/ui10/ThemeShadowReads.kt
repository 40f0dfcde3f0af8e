package app.ui10

import theme.AppTheme
import theme.ShadowToken
import theme.ThemeShadows

/** The theme's shadows, as the timer's status panel (TimerPanelKt.kt) reads them. */
val AppTheme.shadows: ThemeShadows
    get() = ThemeShadows()

/** The shadow over a primary-coloured block: the card shadow. */
val ThemeShadows.primary: ShadowToken
    get() = card()

/** The shadow over a secondary-coloured block: half the card shadow's height. */
val ThemeShadows.secondary: ShadowToken
    get() = ShadowToken(card().elevation / 2)
