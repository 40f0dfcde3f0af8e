package app.analytics

/** What the appliance overview reports its events through: the [tracker] that sends them. */
class OverviewAnalytics(val tracker: AnalyticsTracker)
