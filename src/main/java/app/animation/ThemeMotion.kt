package app.animation

import app.theme.EasingCurves
import theme.AppTheme
import tokens.Settings2

/** The theme's motion settings: the outgoing (ease-out) curve the snackbar and sheets animate with. */
val AppTheme.settings: Settings2
    get() = EasingCurves.easeOut
