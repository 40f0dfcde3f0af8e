package analytics

/**
 * The analytics record under the package name some callers give it
 * (`analytics.AnalyticsEvent(6, name, null)`): the same class as [app.analytics.AnalyticsEvent].
 */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

/**
 * The compiled form under the names the live-activity tracking gives its parts: [level] is the
 * default-argument mask of [app.analytics.AnalyticsEvent]'s constructor, [name] the name and
 * [params] the attributes.
 */
fun AnalyticsEvent(name: String, level: Int, params: Map<String, *>?): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(level, name, params)
