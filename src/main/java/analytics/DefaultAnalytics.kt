package analytics

/** The default analytics binding, shared by every lookup. */
object DefaultAnalytics
