package wellbeing

import app.api.Keys
import app.api.TextKey

/**
 * Kind of reading that an air appliance reports: temperature, humidity, particles, gases and
 * pollen. [label] names the reading on screen; [icon] is the name of the icon beside it.
 */
enum class SensorType(val label: TextKey, private val iconName: String) {
    Temp(Keys.keyOf("AirDimension_Temperature_Header"), "iconTemperature"),
    Humidity(Keys.keyOf("AirDimension_Humidity_Header"), "iconHumidity"),
    PM2_5(Keys.keyOf("AirDimension_PM2_5_Header"), "iconFilterParticle"),
    PM1(Keys.keyOf("AirDimension_PM1_Header"), "iconFilterParticle"),
    PM10(Keys.keyOf("AirDimension_PM10_Header"), "iconFilterParticle"),
    TVOC(Keys.keyOf("AirDimension_TVOC_Header"), "iconFilterOdor"),
    ECO2(Keys.keyOf("AirDimension_eCO2_Header"), "iconFilterOdor"),
    PollenTree(Keys.keyOf("Tree_Title"), "iconFilterParticle"),
    PollenGrass(Keys.keyOf("Grass_Title"), "iconFilterParticle"),
    PollenWeed(Keys.keyOf("Weed_Title"), "iconFilterParticle");

    val labelKey: TextKey get() = label

    fun label(): TextKey = label

    fun textKey(): TextKey = label

    /** Title of the scale that grades readings of this kind. */
    fun scaleTitleKey(): TextKey = label

    fun icon(): String = iconName

    companion object {
        /** The same sensors under the names the dehumidifier's air dimensions give them. */
        @JvmField val CO2: SensorType = ECO2
        @JvmField val Tvoc: SensorType = TVOC
        @JvmField val TreePollen: SensorType = PollenTree
        @JvmField val GrassPollen: SensorType = PollenGrass
        @JvmField val WeedPollen: SensorType = PollenWeed

        /** The humidity and temperature sensors under the names the air quality scale gives them. */
        @JvmField val HUMIDITY: SensorType = Humidity
        @JvmField val TEMPERATURE: SensorType = Temp

        /** Every kind in the order in which the reading tiles are laid out. */
        fun displayOrder(): List<SensorType> =
            listOf(PM2_5, PM1, PM10, TVOC, ECO2, Humidity, Temp, PollenTree, PollenGrass, PollenWeed)
    }
}
