package advisor.ui

/**
 * The steps of the care advisor, in the order it shows them: what the laundry is, its colour,
 * how dirty it is, then the settings it suggests.
 */
enum class AdvisorStep {
    CLOTHING_TYPE,
    CLOTHING_COLOR,
    CLOTHING_DIRTINESS,
    SUGGESTED_SETTINGS;

    /** The step's number as the step indicator shows it, counting from 1. */
    val number: Int get() = ordinal + 1
}
