package app.feed

import app.config6.AppConfig
import branding.TopBarConfig
import oneapp.border.Brand2

/** The brand the app runs as (the one the top bars and the theme follow, see [TopBarConfig]). */
fun AppConfig.brand(): Brand2 = TopBarConfig.currentBrand
