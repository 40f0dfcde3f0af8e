package B8

/** Text keys by name, as the compiled screens name them. */
typealias Keys = app.api.Keys
