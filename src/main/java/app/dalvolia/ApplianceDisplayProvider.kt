/*
 * Turns purifier connection and sensor data into what an appliance card shows. Reading colours,
 * descriptions and dimension lists are handed to the text provider. The connection state after
 * onboarding is worked out here from four inputs: the previous state, the live connection, the
 * creation time and the connectivity repository's error ids. Companion helpers merge scanned
 * errors into known ones, build the Unavailable error, map signal quality and clamp filter speed,
 * and need no instance.
 */
package app.dalvolia

import app.api.Keys
import app.api.TextKey
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import appliance.ConnectionState as ConnectionStatus
import app.card.CardColor
import app.codec.DefaultValues
import dehumidifier.FillElementCompanion
import app.device.UnitConverter
import events.ConnectivityRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.home.product.SignalQuality
import app.ui10.isTm13Variant
import wellbeing.ApplianceState
import wellbeing.ConnectionState
import wellbeing.ConnectionStatusLevel
import wellbeing.ConnectionStatusMapper
import market.Market
import wellbeing.PurifierMode
import wellbeing.SensorErrorCode
import wellbeing.SensorReadingSource
import wellbeing.SensorType
import wellbeing.SupportLinkType
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifierError

/**
 * Implements SensorReadingSource mostly by forwarding to textProvider. connectivityRepository is
 * read only in resolveApplianceState, and only once the onboarding wait is over.
 */
class ApplianceDisplayProvider(
    val context: UnitConverter,
    val connectivityRepository: ConnectivityRepository,
    val textProvider: FillElementCompanion,
) : SensorReadingSource {

    /**
     * Always returns Dashed; the result depends on no argument or state.
     */
    override fun getLatestReading(): CardColor {
        return CardColor.Dashed
    }

    override fun readReading(
        applianceType: ApplianceType,
        market: Market,
        isOnline: Boolean,
        isPowerOn: Int,
        type: SensorType
    ): CardColor {
        // All five arguments go to the text provider unchanged and in the same order.
        return textProvider.readReading(
            applianceType,
            market,
            isOnline,
            isPowerOn,
            type
        )
    }

    fun getDescription(
        applianceType: ApplianceType,
        productName: String?,
        cardColor: CardColor?,
        model: Market,
        type: SensorType,
        isOnline: Boolean
    ): TextKey {
        // productName and cardColor may be null and are forwarded as they are; nothing is checked
        // or defaulted here.
        return textProvider.getDescription(
            applianceType,
            productName,
            cardColor,
            model,
            type,
            isOnline
        )
    }

    /**
     * The result depends first on whether the appliance still counts as onboarding. If it does
     * not, the live connection decides alone. If it does, a five-minute window after creation
     * keeps it waiting. After that the repository's error ids decide between Error and the timeout
     * state. Example: created three minutes ago and Disconnected gives
     * WaitingForConnectionAfterOnboarding; created ten minutes ago and Disconnected gives Error if
     * applianceID is in errorIds, else ConnectionAfterOnboardingTimeout.
     */
    fun resolveApplianceState(
        currentState: ConnectionState,
        connectionState: ConnectionStatus,
        workMode: PurifierMode,
        hasError: Boolean,
        modelCode: String?,
        created: LocalDateTime,
        applianceID: String
    ): ConnectionState {
        // Onboarding is assumed in three cases: for one fixed model code, for a null or blank
        // code, or when the previous state was still pending onboarding and the appliance is now
        // Disconnected or its mode is Unknown.
        val awaitingOnboarding = modelCode == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" ||
            modelCode.isNullOrBlank() ||
            (currentState.isOnboardingPending() &&
                (connectionState == ConnectionStatus.Disconnected || workMode == PurifierMode.Unknown))
        if (!awaitingOnboarding) {
            // Outside onboarding, NotSet maps to Unknown and Connecting to the waiting state.
            // Every other connection state yields Error or Normal, chosen by hasError alone.
            return when (connectionState) {
                ConnectionStatus.NotSet -> {
                    ConnectionState.Unknown
                }
                ConnectionStatus.Connecting -> {
                    ConnectionState.WaitingForConnectionAfterOnboarding
                }
                else -> {
                    if (hasError) ConnectionState.Error else ConnectionState.Normal
                }
            }
        }
        // Once the timeout state has been reached, the time window is skipped. A later call
        // therefore cannot fall back into waiting and goes straight to the final when.
        if (currentState != ConnectionState.ConnectionAfterOnboardingTimeout) {
            // Keep waiting unless the appliance was created more than 5 minutes ago
            val stillWaiting = created <= DefaultValues.minDate ||
                created >= Clock.System.now()
                    .minus(5.toDuration(DurationUnit.MINUTES))
                    .toLocalDateTime(TimeZone.UTC)
            // Inside the window, Connected ends the wait with Normal and every other connection
            // state keeps waiting. The repository's error ids are not consulted here.
            if (stillWaiting) {
                return if (connectionState == ConnectionStatus.Connected) {
                    ConnectionState.Normal
                } else {
                    ConnectionState.WaitingForConnectionAfterOnboarding
                }
            }
        }
        // Connected is checked before the error ids, so a connected appliance is Normal even when
        // its id is listed as an error.
        return when {
            connectionState == ConnectionStatus.Connected -> {
                ConnectionState.Normal
            }
            connectivityRepository.status().errorIds.contains(applianceID) -> {
                ConnectionState.Error
            }
            else -> {
                ConnectionState.ConnectionAfterOnboardingTimeout
            }
        }
    }

    /**
     * Everything is passed through in order, plus one extra argument built from the CalneTec model
     * code. defaultTargetHumidities is read but not forwarded.
     */
    fun buildDimensions(
        dimensions: List<DimensionType>?,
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
        lastCommandUpdate: LocalDateTime?
    ): List<DimensionType> {
        val defaultTargetHumidities = WellbeingAirPurifier.DEFAULT_TARGET_HUMIDITIES
        // With no CalneTec, an empty model code is given to isTm13Variant instead of null.
        return textProvider.buildDimensions(
            dimensions,
            applianceType,
            model,
            workMode,
            applianceState,
            forwardingErrors,
            calneTec,
            humidityReading,
            temperatureReading,
            pm25Reading,
            tvocReading,
            iaqReading,
            eco2Reading,
            humidityTarget,
            isOnboardingPending,
            lastCommandUpdate,
            isTm13Variant(calneTec?.modelCode ?: "")
        )
    }

    /**
     * [buildDimensions] in the shape the air-dimension error factory calls it: the dimension's
     * errors and the other errors are forwarded together, the readings go to the sensors they
     * name (fine dust as PM2.5, indoor air quality as IAQ, outdoor air quality as eCO2), and the
     * work mode and the appliance state are not known here.
     */
    fun buildDimensions(
        errors: List<WellbeingPurifierError>,
        type: ApplianceType,
        model: Market,
        fanMode: wellbeing.FanMode,
        powerState: wellbeing.PowerState,
        otherErrors: List<WellbeingPurifierError>,
        calneTec: CalneTec?,
        temp: Float,
        humidity: Float,
        targetHumidity: Float,
        tvoc: Float,
        indoorAqi: Float,
        outdoorAqi: Float,
        filmDust: Float,
        isApplianceAvailable: Boolean,
        dalvoLiaLastUpdateTime: LocalDateTime?,
    ): List<DimensionType> = buildDimensions(
        dimensions = null,
        applianceType = type,
        model = model,
        workMode = null,
        applianceState = ApplianceState.Unknown,
        forwardingErrors = errors + otherErrors,
        calneTec = calneTec,
        humidityReading = humidity,
        temperatureReading = temp,
        pm25Reading = filmDust,
        tvocReading = tvoc,
        iaqReading = indoorAqi,
        eco2Reading = outdoorAqi,
        humidityTarget = targetHumidity,
        isOnboardingPending = false,
        lastCommandUpdate = dalvoLiaLastUpdateTime,
    )

    companion object {
        // Builds a new list with one entry per current error, in the same order, each copied with
        // a possibly updated state. When scannedErrors is null, the loop never runs and the result
        // is empty, not a copy of current.
        fun mergeErrors(
            current: List<WellbeingPurifierError>,
            scannedErrors: List<WellbeingPurifierError>?
        ): ArrayList<WellbeingPurifierError> {
            val updatedErrors = ArrayList<WellbeingPurifierError>()
            scannedErrors?.let { scanned ->
                for (error in current) {
                    // Errors are matched by id; if scanned holds the same id twice, only the first
                    // match counts.
                    val matchingError = scanned.find { it.id == error.id }
                    // A scanned state of Missing never overwrites the current state. Example:
                    // current Active, scanned Missing keeps Active; scanned InActive gives
                    // InActive.
                    val errorState: ConnectionStatusLevel =
                        if ((matchingError != null) && (matchingError.state != ConnectionStatusLevel.Missing)) {
                            matchingError.state
                        } else {
                            error.state
                        }
                    // Every field except the state is taken from the current error, so text and
                    // call-to-action settings of scanned errors are ignored.
                    updatedErrors.add(
                        WellbeingPurifierError(
                            errorState,
                            error.id,
                            error.message,
                            error.messagePlaceholderValues,
                            error.description,
                            error.descriptionPlaceholderValues,
                            error.showCallToAction,
                            error.ctaButtonTitle,
                            error.ctaType,
                            error.heroViewVisibilityState,
                            error.heroViewDescription
                        )
                    )
                }
            }
            return updatedErrors
        }

        // Returns a one-element list whose state follows the connection status via
        // ConnectionStatusMapper. Its texts and Learn More link match the first entry of
        // ApplianceStateMapper.buildErrorItems.
        fun buildUnavailableError(connectSelection: ConnectionStatus): List<WellbeingPurifierError> {
            val activeError = ConnectionStatusMapper.toStatus(connectSelection)
            return (listOf(
                WellbeingPurifierError(
                    state = activeError,
                    id = SensorErrorCode.Unavailable,
                    Keys.keyOf("AirDimension_Unavailable_Header"),
                    description = Keys.keyOf("AirDimension_Unavailable_Body"),
                    showCallToAction = true,
                    ctaButtonTitle = Keys.keyOf("LearnMore_Button"),
                    ctaType = SupportLinkType.LearnMore
                )))
        }

        fun mapSignalQuality(mark: ConnectionStatus, signalStrength: SignalQuality): SignalQuality {
            // The returns inside run leave mapSignalQuality itself, so the first check ends the
            // call before the signal is looked at.
            return run {
                // NotSet and Disconnected report no signal whatever the reported strength.
                if (mark == ConnectionStatus.NotSet || mark == ConnectionStatus.Disconnected) {
                    return SignalQuality.None
                }
                // The four listed qualities pass through unchanged; any other value becomes None.
                return when (signalStrength) {
                    SignalQuality.Excellent -> SignalQuality.Excellent
                    SignalQuality.Good -> SignalQuality.Good
                    SignalQuality.Fair -> SignalQuality.Fair
                    SignalQuality.Weak -> SignalQuality.Weak
                    else -> SignalQuality.None
                }
            }
        }

        // Clamps the speed to the range allowed for the appliance type. Null counts as 0 and is
        // raised to 1.
        fun normalizeFilterSpeed(applianceType: ApplianceType, filterSpeed: Int?): Int {
            var maxFilterSpeed = filterSpeed?: 0
            // A5, A7 and Verbier allow up to 5, A9 and Fuji up to 9.
            val maxVal = when (applianceType) {
                ApplianceType.WellbeingA5,
                ApplianceType.WellbeingA7,
                ApplianceType.WellbeingVerbier -> {
                    5
                }
                ApplianceType.WellbeingA9,
                ApplianceType.WellbeingFuji -> {
                    9
                }
                else -> 0
            }

            when {
                // The lower bound is tested first and only one branch runs. Examples: 0 gives 1, 3
                // gives 3, and 7 on an A7 gives 5.
                maxFilterSpeed < 1 -> maxFilterSpeed = 1
                maxFilterSpeed > maxVal -> maxFilterSpeed = maxVal
            }
            return maxFilterSpeed
        }
    }
}
