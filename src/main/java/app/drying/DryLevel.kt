package app.drying

/** A dryer's dry level, by its wire [value] (the sensor dry level the user picked). */
data class DryLevel(val value: String) {
    companion object {
        fun fromValue(value: String): DryLevel = DryLevel(value)
    }
}
