package strings

/** Makes text keys from their names under the name these callers import: the one object of it, [app.text.TextKeys]. */
typealias StringKeys = app.text.TextKeys
