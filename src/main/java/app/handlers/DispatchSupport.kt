package app.handlers

import app.capabilities2.WellbeingAc
import delayedstart.DelayedStartViewModel
import delayedstart.DelayedStartViewState
import dorraLio.DorraLioViewModel
import dorraLio.DorraLioViewState
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier

/** The air conditioner's id, under the name the dispatch callbacks read it by. */
internal val WellbeingAc.applianceId: String
    get() = id

/** The purifier's id, under the name the dispatch callbacks read it by. */
internal val WellbeingAirPurifier.applianceId: String
    get() = id

/** The purifier's id, under the name the dispatch callbacks read it by. */
internal val WellbeingPurifier.deviceId: String
    get() = id

/** The delayed start screen's state now. */
internal fun DelayedStartViewModel.currentState(): DelayedStartViewState = currentViewState()

/** The timer screen's state now. */
internal fun DorraLioViewModel.currentState(): DorraLioViewState = getViewState()

/** The delay of [seconds] as the delayed start screen shows it (see DelayTimeText.formatStartDelay). */
internal fun app.cooking.status.DelayTimeText.format(seconds: Int, isDelayTimeStyle: Boolean): String =
    formatStartDelay(seconds, isDelayTimeStyle)
