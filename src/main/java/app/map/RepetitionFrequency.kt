package app.map

/** How many times a robot cleans an area in one run. */
enum class RepetitionFrequency {
    Once,
    Twice,
}
