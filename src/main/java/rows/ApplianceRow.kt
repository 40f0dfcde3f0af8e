package rows

/** What a tap on an appliance row leads to. */
enum class RowAction { None, Connect, DrainInfo, Faq, Support }

/** A row of the appliance details, by what a tap on it leads to. */
data class ApplianceRow(val action: RowAction)

/** The parts of an appliance's drain. */
enum class DrainPart { WaterTank }

/** An appliance's drain: the id of each of its parts. */
data class DrainDetails(val partIds: Map<DrainPart, String>) {
    /** The id of [part]; the part's name when the details give none. */
    fun idFor(part: DrainPart): String = partIds[part] ?: part.name
}
