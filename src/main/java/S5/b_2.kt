package S5

/** The analytics event under the name the compiled favourites screens give it (app.analytics.AnalyticsEvent). */
typealias b_2 = app.analytics.AnalyticsEvent
