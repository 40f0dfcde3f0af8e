package app.repetition

/** How many times a robot passes over a floor in one clean (the entries its callers name, CYCLE.md ruling 2). */
enum class PassCount {
    Once,
}
