package analytics.screens

/** What reports the remote view's screen views; the same thing as [app.cooking.ProgramRepository]. */
typealias RemoteViewAnalytics = app.cooking.ProgramRepository
