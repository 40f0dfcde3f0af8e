package dehumidifier

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.card.CardColor
import app.dalvolia.AirDimensionAdapter
import app.product.ProductLine
import kotlinx.datetime.LocalDateTime
import market.Market
import wellbeing.ApplianceState
import wellbeing.ConnectionStatusLevel
import wellbeing.LineStyle
import wellbeing.PurifierMode
import wellbeing.SensorErrorCode
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.SupportLinkType
import wellbeing.WellbeingPurifierError

/**
 * The reading texts of an air purifier's cards: the colour band of a reading, its description, the
 * reading cards themselves and the PM2.5 sensor error. The bands are those of the dehumidifier's
 * readings (AirDimensionAdapter): PM2.5 and humidity are graded, every other reading is grey.
 */
class FillElementCompanion {

    /** The colour band of [value] of [type]; an appliance that is offline shows a dashed card. */
    fun readReading(applianceType: ApplianceType, market: Market, isOnline: Boolean, value: Int, type: SensorType): CardColor =
        if (!isOnline) {
            CardColor.Dashed
        } else {
            when (type) {
                SensorType.PM2_5, SensorType.Humidity -> AirDimensionAdapter.airQualityLevel(ProductLine.Yushan.code, value, type)
                else -> CardColor.Gray
            }
        }

    /** The description of a reading in band [cardColor]; a reading with no band has the dash text. */
    fun getDescription(
        applianceType: ApplianceType,
        productName: String?,
        cardColor: CardColor?,
        model: Market,
        type: SensorType,
        isOnline: Boolean,
    ): TextKey =
        AirDimensionAdapter.statusDescriptor(if (isOnline) cardColor else null)?.second ?: Keys.keyOf("General_Dash")

    /**
     * The reading cards of the purifier: one per reading, each keeping the history of the card it
     * replaces in [dimensions]; a reading that is not reported (Float.MIN_VALUE: a batch of other
     * properties) keeps the value of its card in [dimensions], and has no card where there is none.
     * While onboarding is pending the cards are placeholders.
     */
    fun buildDimensions(
        dimensions: List<SensorValue>?,
        applianceType: ApplianceType,
        model: Market,
        workMode: PurifierMode?,
        applianceState: ApplianceState,
        forwardingErrors: List<WellbeingPurifierError>?,
        calneTec: CalneTec?,
        humidityReading: Float,
        temperatureReading: Float,
        pm25Reading: Float,
        tvocReading: Float,
        iaqReading: Float,
        eco2Reading: Float,
        humidityTarget: Float,
        isOnboardingPending: Boolean,
        lastCommandUpdate: LocalDateTime?,
        isTm13: Boolean,
    ): List<SensorValue> {
        val isOnline = forwardingErrors?.none { it.id == SensorErrorCode.Unavailable && it.state == ConnectionStatusLevel.Active } ?: true
        val readings = listOf(
            SensorType.PM2_5 to pm25Reading,
            SensorType.Humidity to humidityReading,
            SensorType.Temp to temperatureReading,
            SensorType.TVOC to tvocReading,
            SensorType.ECO2 to eco2Reading,
        )
        return readings.mapNotNull { (type, reported) ->
            val previous = dimensions?.firstOrNull { it.type == type }
            val reading = if (reported != Float.MIN_VALUE) reported else previous?.value ?: return@mapNotNull null
            val band = readReading(applianceType, model, isOnline, reading.toInt(), type)
            SensorValue(
                type = type,
                value = reading,
                unit = previous?.unit,
                levelText = band,
                highlightStyle = if (isOnline && !isOnboardingPending) LineStyle.Normal else LineStyle.Dashed,
                hideStyle = previous?.hideStyle ?: LineStyle.Hidden,
                colorRanges = previous?.colorRanges ?: emptyMap(),
                rangeLabels = previous?.rangeLabels,
                statusRange = previous?.statusRange,
                isPlaceholder = isOnboardingPending,
                titleKey = type.label,
                descriptionKey = getDescription(applianceType, calneTec?.model, band, model, type, isOnline),
                sourceKey = AirDimensionAdapter.sourceFor(type),
                statusKey = AirDimensionAdapter.statusDescriptor(band)?.first,
            )
        }
    }

    /**
     * The PM2.5 sensor error of a purifier: active when the sensor reports a negative reading,
     * missing when there is no reading (the texts of the PM sensor error of the A5/A7 purifiers).
     */
    fun buildPM25Error(pm25Value: Float?): WellbeingPurifierError =
        WellbeingPurifierError(
            state = when {
                pm25Value == null -> ConnectionStatusLevel.Missing
                pm25Value < 0f -> ConnectionStatusLevel.Active
                else -> ConnectionStatusLevel.InActive
            },
            id = SensorErrorCode.ErrorPM25A9,
            message = Keys.keyOf("Error_Appliance_PMsensor_Header"),
            description = Keys.keyOf("Error_Appliance_PMsensor_Body"),
            showCallToAction = true,
            ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
            ctaType = SupportLinkType.ContactUs,
        )
}
