package elements

/** The id of a screen element (a toggle item ...): the app's UUID. */
typealias ElementId = app.codec.Uuid
