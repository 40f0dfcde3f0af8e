package app.translations

/**
 * The text lookups of the fan screens: the app's label resolver (text(key), format(key, args),
 * string(name)), under the name the screens give it.
 */
typealias Translations = app.connectivity2.LabelResolver
