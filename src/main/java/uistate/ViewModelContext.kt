package uistate

/**
 * What a view model of the hood control runs with: the analytics tracker, whose dispatcher its
 * jobs run on (the view model definitions pass one).
 */
typealias ViewModelContext = app.analytics.AnalyticsTracker
