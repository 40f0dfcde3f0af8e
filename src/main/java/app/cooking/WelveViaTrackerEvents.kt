package app.cooking

import app.analytics.AnalyticsEvent
import app.analytics4.WelveViaTracker
import app.analytics4.WelveViaTracker.Companion.addParameter

/*
 * The assisted-cooking events of a [WelveViaTracker] under the names the cooking screens' analytics
 * use for them.
 */

/** The event of a click on assisted cooking: the tracker's base event. */
internal val WelveViaTracker.welveViaClick: AnalyticsEvent get() = baseEvent

/** The event of a click on "get started". */
internal val WelveViaTracker.getStartedClick: AnalyticsEvent get() = getStartedEvent

/** The event of a search being started. */
internal val WelveViaTracker.searchStarted: AnalyticsEvent get() = searchStartedEvent

/** The event of a search being cancelled. */
internal val WelveViaTracker.searchCanceled: AnalyticsEvent get() = searchCanceledEvent

/** Adds [pair] to the parameters of [event], one of this tracker's events. */
internal fun WelveViaTracker.addParameter(event: AnalyticsEvent, pair: Pair<String, String>) = event.addParameter(pair)
