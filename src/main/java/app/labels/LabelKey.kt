package app.labels

import app.api.TextKey

/** A label key is a text key: `LabelKey(name)` and `LabelKey.of(name)` make the key of that name. */
typealias LabelKey = TextKey
