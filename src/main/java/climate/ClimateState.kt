package climate

/** One climate zone: its name and its status text (empty while unknown). */
data class ClimateZone(val name: String, val status: String)

/** The fan: its name, its speed step (null while unknown) and its status text (empty while unknown). */
data class ClimateFan(val name: String, val speed: Int?, val status: String)

/**
 * The climate sheet's state: the four zones and the fan, the captions of the zone and fan rows,
 * the sheet's subtitle, and whether the state is still loading.
 */
data class ClimateState(
    val loading: Boolean = true,
    val zone1: ClimateZone = ClimateZone("", ""),
    val zone2: ClimateZone = ClimateZone("", ""),
    val zone3: ClimateZone = ClimateZone("", ""),
    val zone4: ClimateZone = ClimateZone("", ""),
    val fan: ClimateFan = ClimateFan("", null, ""),
    val zoneCaption: String = "",
    val subtitle: String = "",
    val fanCaption: String = "",
)
