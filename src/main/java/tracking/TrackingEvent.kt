package tracking

import app.analytics.AnalyticsEvent

/** A tracking event is an [AnalyticsEvent]; API clients name it so when they report to Datadog. */
typealias TrackingEvent = AnalyticsEvent
