package app.coldstorage

/**
 * Finds the preset whose temperature or fallback temperature equals the given value.
 */
object TemperatureScaleLookup {

    /**
     * Either field may match; the first preset in declaration order wins, and a null value matches
     * only a null field.
     */
    fun fromValue(value: Double?): FallbackDrawerPreset? = FallbackDrawerPreset.values().find { it.temperature == value || it.realTemperatureFallback == value }

}
