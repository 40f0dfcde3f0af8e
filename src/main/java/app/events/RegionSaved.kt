package app.events

import market.Market

/** The user's [region] has been saved to the profile. */
data class RegionSaved(val region: Market)
