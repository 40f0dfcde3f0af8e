package prefixes

/**
 * Path prefixes of appliance properties that the app recognises (see
 * app.ui10.startsWithKnownPrefix). The tree names one: the user selections group, whose keys the
 * app checks with startsWith and strips before sending them on (e.g. "userSelections/temperature").
 */
enum class KnownPrefix(val prefix: String) {
    UserSelections("userSelections/"),
}
