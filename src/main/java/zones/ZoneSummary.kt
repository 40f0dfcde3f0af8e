package zones

/**
 * What the climate details sheet shows of a zone or the fan: its name, caption, value, subtitle,
 * label, and the texts read out for its state and description.
 */
data class ZoneSummary(
    val name: String,
    val caption: String,
    val value: String,
    val subtitle: String,
    val label: String,
    val state: String,
    val description: String,
)
