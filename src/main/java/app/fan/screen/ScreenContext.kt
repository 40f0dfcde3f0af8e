package app.fan.screen

/**
 * What the fan screen's view model is built with: the analytics tracker that the view model base
 * (checkout.StatefulViewModel, mode 2) takes.
 */
typealias ScreenContext = app.analytics.AnalyticsTracker
