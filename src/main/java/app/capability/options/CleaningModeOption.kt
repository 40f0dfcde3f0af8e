package app.capability.options

/** A robot cleaner's cleaning mode capability: the modes it offers. */
data class CleaningModeOption(val modes: List<String> = emptyList())
