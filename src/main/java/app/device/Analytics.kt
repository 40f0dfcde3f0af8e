package app.device

/** The analytics service that view models report through (resolved from Koin). */
typealias Analytics = app.analytics.AnalyticsTracker
