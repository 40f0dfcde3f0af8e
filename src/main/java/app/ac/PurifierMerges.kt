package app.ac

import app.home.product.SignalQuality
import wellbeing.FanMode

/** This work mode after a report of [reported]: an absent or unset report keeps it. */
internal fun FanMode.mergeWith(reported: FanMode?): FanMode =
    if (reported == null || reported == FanMode.NotSet) this else reported

/** This signal strength after a report of [reported]: an absent report keeps it. */
internal fun SignalQuality.mergeWith(reported: SignalQuality?): SignalQuality = reported ?: this
