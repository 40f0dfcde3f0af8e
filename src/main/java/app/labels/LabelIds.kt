package app.labels

/** Text keys from their names (`LabelIds.of("...")`): [app.text.TextKeys]. */
typealias LabelIds = app.text.TextKeys
