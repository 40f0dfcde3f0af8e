package app.wellbeing.reducer

/** Seen only as a type (casts, parameters, type checks) in ScreenContent.kt; it declares nothing of its own. */
class OptionHandler
