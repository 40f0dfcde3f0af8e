package app.localization

/**
 * The text context that the help (FAQ and feedback) screens hand down to their cards and
 * sections; they pass it on as it is.
 */
class TextContext
