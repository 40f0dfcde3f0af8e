package app.coldstorage

import app.filter.Temperature

/**
 * Use of a convertible cavity: as refrigerator or as freezer, each with the temperature it
 * starts at.
 */
enum class CavityMode(val defaultTemperature: Temperature) {
    MODE_REFRIGERATOR(Temperature(4.0, 39.0)),
    MODE_FREEZER(Temperature(-18.0, 0.0));

    fun temperature(): Temperature = defaultTemperature

    companion object {
        /**
         * The mode the appliance reports as [value], by name with or without the "MODE_" prefix,
         * ignoring case; null for anything else.
         */
        fun fromValueOrNull(value: String?): CavityMode? {
            val wanted = value?.trim()?.uppercase() ?: return null
            return entries.firstOrNull { it.name == wanted || it.name.removePrefix("MODE_") == wanted }
        }

        fun parse(value: String?): CavityMode? = fromValueOrNull(value)
    }
}
