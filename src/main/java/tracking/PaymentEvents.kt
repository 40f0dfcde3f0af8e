package tracking

import app.analytics.AnalyticsEvent

/** The payment events reported, each under its name. */
enum class PaymentEvents {
    RETRY;

    /** The event to report (named as the entry). */
    val event: AnalyticsEvent get() = AnalyticsEvent(name)
}
