package app.feed12

import app.connectivity2.ScheduledWorkHolder
import branding.TopBarConfig
import oneapp.border.Brand2

/** The brand the app runs as (the one the top bars and the theme follow, see [TopBarConfig]). */
class BrandSource {
    fun currentBrand(): Brand2 = TopBarConfig.currentBrand
}

/** The brand source of the feed texts' configuration. */
val ScheduledWorkHolder.brandSource: BrandSource get() = BrandSource()
