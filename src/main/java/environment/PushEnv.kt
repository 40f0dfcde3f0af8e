package environment

import app.analytics.AnalyticsTracker

/**
 * What the messaging effects need from outside the store: the [analytics] they report the
 * notification status to, and the [pushGateway] that registers the device for push messages.
 */
class PushEnv(
    val analytics: AnalyticsTracker,
    val pushGateway: PushGateway,
)
