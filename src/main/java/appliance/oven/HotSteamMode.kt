package appliance.oven

/** The steam type of an oven by its variant code (as [HotSteamLookup] reads the label). */
object HotSteamMode {
    fun fromCode(code: String?): SteamType = HotSteamLookup.fromLabel(code)
}
