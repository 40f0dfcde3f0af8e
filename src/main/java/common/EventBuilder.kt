package common

/**
 * Base of the analytics event builders (app.analytics4): each subclass builds the
 * app.analytics.AnalyticsEvent objects of one screen or appliance.
 */
abstract class EventBuilder
