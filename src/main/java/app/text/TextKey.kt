package app.text

/** A text key (see [app.api.TextKey]). */
typealias TextKey = app.api.TextKey
