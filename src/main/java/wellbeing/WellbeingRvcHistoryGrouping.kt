/*
 * Pairs a year with its list of months for grouping history entries. Equality and hashing use both
 * values, and year is exposed to Java as a plain field through @JvmField.
 */
package wellbeing

class WellbeingRvcHistoryGrouping(@JvmField val year: Int, val months: List<Any>) {


    override fun toString(): String {
        return "WellbeingRvcHistoryGrouping(year=" + year + ", months=" + months + ")"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is WellbeingRvcHistoryGrouping)) {
            return false
        }
        return year == other.year && months == other.months
    }


    /**
     * The hash is year × 31 + months hash, so equal year and months give equal hashes.
     */
    override fun hashCode(): Int {
        return months.hashCode() + (year.hashCode() * 31)
    }
}
