package roundtrip

import app.analytics5.AnalyticsEvents
import app.connectivity2.TimerKey

/** The round-trip timers of a robot's start and pause (app.appliance32.CleaningCommandHandler). */
@JvmField val ROUNDTRIP_START: TimerKey = AnalyticsEvents.RVC_ROUNDTRIP_START
@JvmField val ROUNDTRIP_PAUSE: TimerKey = AnalyticsEvents.RVC_ROUNDTRIP_PAUSE
