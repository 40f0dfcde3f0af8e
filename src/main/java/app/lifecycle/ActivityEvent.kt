package app.lifecycle

/**
 * An event in an activity's life, as app.analytics2.AnalyticsLogger.onActivityUpdate receives it.
 * No file names its kinds or reads a member, so it has none.
 */
class ActivityEvent
