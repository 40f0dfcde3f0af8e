package analytics

import app.analytics.AnalyticsTracker
import app.connectivity2.TrackingDispatcher

/** An analytics tracker that sends nothing: its dispatcher holds no providers. */
val NoopTracker: AnalyticsTracker = AnalyticsTracker(TrackingDispatcher())
