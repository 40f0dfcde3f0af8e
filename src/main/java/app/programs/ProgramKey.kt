package app.programs

/** Programs the washer mapper picks out by key; a program's [key] is its name as spelled here. */
enum class ProgramKey {
    SteamRefreshPRFreshScent,
    SteamDewrinklerPrSteamCashmere,
    SteamRefresh,
    Sanitise60AntiAllergyVapour,
    SteamDewrinklerPRVaporRefresh;

    /** The program's wire value. */
    val key: String get() = name
}
