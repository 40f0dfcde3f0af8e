package app.viewmapper

import app.home2.FooterItem

/** The footer item of one view of an appliance's screen and whether it is enabled there. */
data class RouteState(
    val footerItem: FooterItem,
    val isEnabled: Boolean,
)
