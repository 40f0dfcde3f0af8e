package appliance

/**
 * A numeric select component of an appliance: its [key], its current [value], the values it
 * offers ([timeOptions], for a duration in seconds), whether it is selected and whether the user
 * may change it now, and, for a detergent tank's dose, the small, medium and large doses ([dose]).
 */
interface ApplianceSelectOption {
    val key: String

    val value: Int

    fun timeOptions(): IntProgression

    fun isSelected(): Boolean

    fun isEnabled(): Boolean

    fun dose(): Dose?

    /** The doses a detergent tank offers; null where the appliance does not report one. */
    interface Dose {
        val small: Int?
        val medium: Int?
        val large: Int?
    }
}
