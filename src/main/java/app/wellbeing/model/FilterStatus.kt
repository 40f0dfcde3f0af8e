package app.wellbeing.model

/** Seen only as a type (casts, parameters, type checks) in ScreenContent.kt; it declares nothing of its own. */
interface FilterStatus
