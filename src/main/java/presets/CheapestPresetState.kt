package presets

/** The cheapest-energy preset sheet: its [title], [subtitle], the price zone's [location], the OK label and the info rows. */
data class CheapestPresetState(
    val title: String = "",
    val subtitle: String = "",
    val location: String = "",
    val okLabel: String = "",
    val infoRows: List<String> = emptyList(),
)
