package analytics

/**
 * What the care advisor reports once its suggestions are applied: the clothing [category], the
 * [type], [color] and [dirtiness] chosen ("-" for a step without a choice) and the settings
 * applied ([selections], setting name to value).
 */
data class AdvisorAnalyticsEvent(
    val category: String,
    val type: String,
    val color: String,
    val dirtiness: String,
    val selections: Map<String, String>,
)
