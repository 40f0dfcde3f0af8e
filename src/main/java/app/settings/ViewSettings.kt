package app.settings

/**
 * The region an account's locale is resolved for, as [app.intent.RegionLocaleResolver.regionFromName]
 * reads it back from its name (case-insensitively). The constants are the names that resolver
 * knows; no other value is attached to them.
 */
enum class ViewSettings {
    AUSTRALIA,
    UNITED_STATES,
    APSE,
    TEST,
    INDIA,
    EUROPE,
}
