package platform

/**
 * The source of the app's translated texts (the label resolver).
 */
typealias TranslationProvider = app.connectivity2.LabelResolver
