package app.device

/** How much room a text has on screen: the full form, or the short one of a summary. */
enum class DisplaySize {
    Full,
    Short,
}
