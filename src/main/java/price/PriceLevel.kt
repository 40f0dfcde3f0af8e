package price

/**
 * How dear the energy is in one price tier of the appliance's zone. The care scheduler looks for
 * the first [LOW] tier in its time window, and takes the first [MEDIUM] one when there is none.
 */
enum class PriceLevel {
    LOW,
    MEDIUM,
}
