package app.map

/** How often a robot's zone reminder repeats: once or twice. */
enum class Frequency {
    Once,
    Twice,
}
