package app.analytics

/** The analytics record under the name some API clients give it; it is an [AnalyticsEvent]. */
typealias LogEvent = AnalyticsEvent
