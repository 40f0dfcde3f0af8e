package appliances

/**
 * An entry of the home list: the id of the appliance it shows, and which card shape it uses
 * (the alternate card with its [alternateCardState], the compact card, or the full card).
 */
class ApplianceData(
    val applianceId: String = "",
    val usesAlternateCard: Boolean = false,
    val alternateCardState: Any? = null,
    val usesCompactCard: Boolean = false,
)
