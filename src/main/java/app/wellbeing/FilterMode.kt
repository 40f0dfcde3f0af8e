package app.wellbeing

/** How a purifier's filter runs, where it reports it: continuously or permanently (the ionizer is always on). */
enum class FilterMode {
    CONTINUOUS,
    PERMANENT,
}
