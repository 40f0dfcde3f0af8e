package app.repetition

/** How many times a robot passes over a floor in one clean (the entries its callers name). */
enum class PassCount {
    Once,
}
