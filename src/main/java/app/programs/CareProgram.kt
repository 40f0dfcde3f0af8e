package app.programs

/**
 * Care programs the appliance mapper names by id. No file gives the ids: each is the entry's name
 * as spelled (placeholder).
 */
enum class CareProgram(val id: String) {
    SteamRefresh("SteamRefresh"),
    SteamDewrinklerPrSteamCashmere("SteamDewrinklerPrSteamCashmere"),
}
