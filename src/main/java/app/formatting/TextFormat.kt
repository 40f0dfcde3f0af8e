package app.formatting

/**
 * A format that a text is shown in, as a format picker hands it on (callbacks.CallbackAdapter,
 * kinds 6 and 7 pass the picked value on as a [TextFormat]). The tree shows no members of it.
 */
interface TextFormat
