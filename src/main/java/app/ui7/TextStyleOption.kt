package app.ui7

/** The text styles the showcase's dropdown offers; no caller names one yet. */
enum class TextStyleOption
