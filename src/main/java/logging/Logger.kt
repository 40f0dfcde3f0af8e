package logging

/** The app's remote logger that the entity serializers take from Koin; the same thing as [app.connectivity2.DatadogLogger]. */
typealias Logger = app.connectivity2.DatadogLogger
