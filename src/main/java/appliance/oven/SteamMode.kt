package appliance.oven

/** The steam kinds of an oven ([SteamType]), under the name the cavity checks give them. */
object SteamMode {
    /** The first ProfiSteam kind. */
    val PS1: SteamType get() = SteamType.PS1

    /** The steam kind named [label] (case ignored); OTHER for a missing or unknown label. */
    fun fromLabel(label: String?): SteamType = HotSteamLookup.fromLabel(label)
}
