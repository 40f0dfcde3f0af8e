/*
 * Holds one dehumidifier's reported state as an immutable snapshot and derives the values its
 * screens need from it. Most getters branch on the product line in calneTec, with Yushan, Eagle
 * and Husky taking their own paths. The sensor conversion and the mode getters resolve an
 * AirDimensionAdapter from Koin's global context, so Koin must be started before they are called.
 * The humidity helpers read the TargetHumidity capability and fall back to zero when it is absent.
 */
package wellbeing

import market.Market as MarketCode
import app.dalvolia.AirDimensionAdapter
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.connectivity2.ResourceStrings
import app.elneto.CleaningHelpTopic
import app.elneto.ItemsProvider
import app.elneto.MaintenanceGuideContainer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import features.FeatureProvider
import org.koin.core.context.GlobalContext
import app.product.ProductLine

/**
 * Each interaction or visibility field sits beside the value it governs, and the getters below
 * combine the two, for example a Disabled fan speed reads as NotSet.
 */
data class WellbeingDehumidifier(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    override val icon: String,
    val state: UpdateConnectionState,
    val market: Market,
    val vmNoNIU: String,
    val vmNoMCU: String,
    val power: RunState2,
    val powerInteractionState: EnableState,
    val mode: MelroZa,
    val modeOptions: List<SelectModeOption2>,
    val workModeInteractionState: EnableState,
    val operativeMode: MelroZa,
    val operativeModeOptions: List<SelectModeOption2>,
    val operativeModeInteractionState: EnableState,
    val fanSpeedSetting: MelroZa,
    val fanSpeedSettingInteractionState: EnableState,
    val fanSpeedSettingOptions: List<SelectModeOption2>,
    val ionizer: OnOffState2?,
    val ionizerInteractionState: EnableState,
    val ionizerVisibilityState: Visibility,
    val functionVisibilityState: Visibility,
    val signalStrength: QualityRating,
    val sensorValues: List<SensorValue>,
    val sensorsVisibilityState: Visibility,
    val capabilities: WellbeingCapabilities,
    val errors: List<EcpComponentState>,
    val hasErrors: Boolean,
    val targetHumidity: Int,
    val sensorHumidity: Int,
    val targetHumidityInteractionState: EnableState,
    val targetHumidityVisibilityState: Visibility,
    val displayLightVisibilityState: Visibility,
    val displayLightInteractionState: EnableState,
    val stopTime: TextValue,
    val startTime: TextValue,
    val timerOptions: List<WellbeingDehumidifierTimerModeOption>,
    val timerInteractionState: EnableState,
    val timerVisibilityState: Visibility,
    val verticalSwing: OnOffState,
    val verticalSwingInteractionState: EnableState,
    val verticalSwingVisibilityState: Visibility,
    val uiLockMode: DisplayState,
    val uiLockModeInteractionState: EnableState,
    val uiLockModeVisibilityState: Visibility,
    val waterBucketLevel: Int?,
    val waterTankFull: String?,
    val displayLight: MelroZa,
    val drainInstructions: WellbeingDehumidifierDrainInstructions?,
    val particleFilter: WellbeingDehumidifierParticleFilter?,
    val dustFilter: DustFilterState?,
    val airQualityText: TextKey?,
    val hasVocFilter: Boolean,
    val hasIRSensor: Boolean,
    val hepaFilterInsertedState: ToggleSetting,
    /** The dehumidifier's running status, where a reset or report sets it. */
    val status: MelroZa? = null,
    /** The dust filter's state as the filter reset sets it; the reported [dustFilter] until then. */
    val dustFilterState: DustFilterState? = dustFilter,
) : Appliance(), AirQualitySensor, ItemsProvider, FeatureProvider {
    /** The option picked on the dehumidifier's option list (app.country.select.OptionSelectAction hands it on); none until one is picked. */
    @JvmField var selectedOption: app.model.DehumidifierOption? = null

    /** The readings as the dehumidifier's readings list shows them (app.country.select.ReadingsBridge): one a sensor value, in their order. */
    @JvmField val readings: List<app.model.SensorReading> = sensorValues.map { app.model.SensorReading.of(it) }

    // Maps by constant name, so this market's name must also exist as a constant of the market
    // code type.
    override fun getSettings(): MarketCode
        = MarketCode.valueOf(this.market.name)

    // Only Connected counts as online, and every other connection state returns false.
    override fun isOnline(): Boolean
        = this.connectionState == ConnectionState.Connected

    override val isActive: Boolean
        get() = true

    // True only when the power is off, no start time is set and no errors are reported, so a
    // pending start time or any error makes it false.
    val powerOffNotStarted: Boolean =
        this.power == RunState2.Off && this.startTime.value == null && !this.hasErrors

    // Exact, case-sensitive match on "YES", so a null or any other text gives false.
    val waterTankFullYes: Boolean = this.waterTankFull == "YES"

    // Returns a reading key per sensor type, and types not listed here get an empty string.
    override fun formatReading(applianceType: ApplianceType, valueType: SensorType): String {
        return when (valueType) {
            SensorType.Humidity -> "sensorHumidity"
            // With an IR sensor the PM2.5 reading is keyed as approximate.
            SensorType.PM2_5 -> if (this.hasIRSensor) "pm25Approximate" else "pm25"
            // Yushan uses the plain temperature key; every other line, or a missing calneTec,
            // gets the Celsius-suffixed key.
            SensorType.Temp -> if (
                this.calneTec?.productLine == ProductLine.Yushan.code()
            ) {
                "ambientTemperature"
            } else {
                "ambientTemperatureC"
            }

            else -> ""
        }
    }

    // PM2.5 is the only sensor type reported as supported.
    override fun isSensorSupported(valueType: SensorType): Boolean {
        return valueType == SensorType.PM2_5
    }

    // Builds a new mutable list and leaves sensorValues unchanged, with each converted entry made
    // through copy.
    fun convertSensorValues(): MutableList<SensorValue> {
        // Temperature readings are converted; other readings pass through unchanged
        val d: AirDimensionAdapter = GlobalContext.get().get()
        return this.sensorValues.map { sensorValue ->
            if (sensorValue.type == SensorType.Temp) {
                // The reading is converted as a Double and stored back as a Float, so a converted
                // value of 21.5 comes back as 21.5f.
                sensorValue.copy(
                    value = d.stringProvider.convertTemperature(
                        sensorValue.valueAsDouble(),
                    ).toFloat()
                )
            } else {
                sensorValue
            }
        }.toMutableList()
    }

    fun getFanSpeedSettingState(): ApplianceMode2 {
        val d: AirDimensionAdapter = GlobalContext.get().get()
        // The cast throws ClassCastException if the setting's value is not an ApplianceMode2, even
        // when the state is Disabled.
        val value = this.fanSpeedSetting.value as ApplianceMode2
        return if (this.fanSpeedSettingInteractionState === EnableState.Disabled) {
            ApplianceMode2.NotSet
        } else {
            value
        }
    }

    // The work mode value must be an AirMode, and the adapter gets it together with its
    // interaction state.
    fun getModeState(): AirMode {
        val d: AirDimensionAdapter = GlobalContext.get().get()
        return d.modeIfEnabled(
            state = this.mode.value as AirMode, interactionState = this.workModeInteractionState,
        )
    }

    // Yushan reads the separate operative mode and its interaction state, while every other line,
    // or a missing calneTec, reuses the work mode.
    fun getOperativeModeState(): AirMode {
        return if (this.calneTec?.productLine == ProductLine.Yushan.code()) {
            val d1: AirDimensionAdapter = GlobalContext.get().get()
            d1.modeIfEnabled(
                state = this.operativeMode.value as AirMode, interactionState = this.operativeModeInteractionState
            )
        } else {
            val d2: AirDimensionAdapter = GlobalContext.get().get()
            d2.modeIfEnabled(
                state = this.mode.value as AirMode, interactionState = this.workModeInteractionState
            )
        }
    }

    // Uses the capability's first and last value keys when present, otherwise min and max. For
    // example, keys 30 to 70 give 30..70, and no values with min 35 and max 65 give 35..65.
    fun getTargetHumidityRange(): IntRange {
        val ecpComponentState =
            this.capabilities.getComponentState(WellbeingSettingKey.TargetHumidity) as EcpCapabilitiesStepProgramOption?
        return if (ecpComponentState != null) {
            val map = ecpComponentState.values
            // An empty values map also falls back here, because firstOrNull returns null.
            val first = map?.keys?.firstOrNull()?.toInt() ?: (ecpComponentState.min ?: 0)
            val last = map?.keys?.lastOrNull()?.toInt() ?: (ecpComponentState.max ?: 0)
            IntRange(first, last)
        } else {
            // Without a TargetHumidity capability the range collapses to 0..0.
            IntRange(0, 0)
        }
    }

    // Counts the listed values, and only when that list is empty computes the steps from the range
    // instead.
    fun getHumidityStepCount(): Int {
        val humidityComponent =
            this.capabilities.getComponentState(WellbeingSettingKey.TargetHumidity) as EcpCapabilitiesStepProgramOption?
        return if (humidityComponent != null) {
            var count = humidityComponent.values?.size
            val range = (humidityComponent.max ?: 0) - (humidityComponent.min ?: 0)
            // A missing step counts as 1. With min 30, max 80 and step 10 the range is 50 and
            // stepCount is 5.
            val stepCount = range / (humidityComponent.step ?: 1)
            if (count != null && count == 0) {
                // Adds one so both ends are included, so the example above gives 6 positions. A
                // zero-width range gives 0.
                count = if (stepCount != 0) stepCount + 1 else 0
            }
            // When values is null, count stays null and the result is 0, with no computed
            // fallback.
            count ?: 0
        } else {
            0
        }
    }

    /** Whether the appliance reports a particle (HEPA) filter. */
    fun hasParticleFilter(): Boolean = this.particleFilter != null

    // Eagle and Husky answer from the inserted-HEPA toggle, while every other line, including a
    // missing calneTec, answers whether the particle filter reports any HEPA state.
    fun needsFilterAttention(): Boolean {
        val productLine = this.calneTec?.productLine
        if (productLine != ProductLine.Eagle.code()) {
            if (productLine != ProductLine.Husky.code()) {
                val hepaFilterState = this.particleFilter?.let { it.hepaFilterState }
                return hepaFilterState != null
            }
        }
        return this.hepaFilterInsertedState == ToggleSetting.On
    }

    override fun getItems(): List<MaintenanceGuideContainer>
        {
            val productLine = this.calneTec?.productLine
            // Only these three lines get a maintenance entry, and any other line or a null
            // calneTec yields an empty list.
            return if (productLine == ProductLine.Yushan.code() ||
                productLine == ProductLine.Eagle.code() ||
                productLine == ProductLine.Husky.code()) {
                buildList {
                    // The single entry pairs the drain-instructions header text with the topic
                    // that opens the drain instructions.
                    add(
                        MaintenanceGuideContainer(
                            ResourceStrings.getString2(
                                Keys.keyOf("DrainIntructions_Header")
                            ),
                            CleaningHelpTopic.ShowDehumidifierDrainInstructions
                        )
                    )
                }
            } else {
                emptyList()
            }
        }
}
