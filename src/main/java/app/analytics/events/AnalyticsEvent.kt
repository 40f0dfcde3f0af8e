package app.analytics.events

/** The analytics record under the package name some callers give it: [app.analytics.AnalyticsEvent]. */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

/** An analytics event named [name] with the attributes [attribution], as those callers build it. */
fun AnalyticsEvent(name: String, attribution: Map<String, *>?): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(name, attribution)
