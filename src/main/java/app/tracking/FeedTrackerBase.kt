package app.tracking

/** The base of the feed's analytics trackers (app.analytics4.FeedItemTracker); it declares nothing of its own. */
abstract class FeedTrackerBase
