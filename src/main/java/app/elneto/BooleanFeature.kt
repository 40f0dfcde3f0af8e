package app.elneto

/**
 * An on/off setting as the appliance reports it: the option value names the constant.
 */
enum class BooleanFeature {
    ON,
    OFF;

    /** True for [ON]. */
    fun toBoolean(): Boolean = this == ON
}
