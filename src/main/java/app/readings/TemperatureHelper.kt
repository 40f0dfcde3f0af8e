package app.readings

import app.appliance.model.ApplianceType
import app.card.CardColor
import app.dalvolia.AirDimensionAdapter
import app.dehumidifier.DehumidifierSettings
import app.device.UnitConverter
import app.product.ProductLine
import market.Market
import wellbeing.SensorType

/**
 * Grades the readings of an air appliance's cards, as the dehumidifier's readings are graded
 * (AirDimensionAdapter.readReading): PM2.5 and humidity by their bands, every other reading grey;
 * a card with no reading yet is dashed.
 */
class TemperatureHelper(
    val units: UnitConverter,
    val settings: DehumidifierSettings,
) {
    /** The unit converter of the readings. */
    val unitConverter: UnitConverter get() = units

    fun defaultCardColor(): CardColor = CardColor.Dashed

    fun cardColor(applianceType: ApplianceType, market: Market, isOutdoor: Boolean, value: Int, type: SensorType): CardColor =
        when (type) {
            SensorType.PM2_5, SensorType.Humidity -> AirDimensionAdapter.airQualityLevel(ProductLine.Yushan.code, value, type)
            else -> CardColor.Gray
        }
}
