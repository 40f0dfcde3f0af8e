/*
 * Builds the state of an A9 purifier screen from its reported data: the list of errors, the filter
 * details, a fixed capability set and the enabled state of each control. Reported flags become
 * error states through toActiveState, and the resulting error lists drive the resolve methods that
 * enable or disable controls. Most helpers sit in the companion and share one blocking rule: the
 * Unavailable error, an Unknown or onboarding state, or any of four hardware errors disables the
 * control. Dimensions and the PM2.5 error come from the parent display provider.
 */
package app.dalvolia

import app.api.Keys
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import appliance.ConnectionState as ConnectionStatus
import app.device.TimeFormatter
import kotlinx.datetime.LocalDateTime
import util.containsError
import wellbeing.ApplianceState
import wellbeing.ConnectionState
import wellbeing.ConnectionStatusLevel
import wellbeing.ConnectionStatusMapper
import wellbeing.EnableState
import market.Market
import wellbeing.ParticleFilter360Type
import wellbeing.ParticleInfo
import wellbeing.PurifierCapabilities2 as PurifierCapabilities
import wellbeing.PurifierMode
import wellbeing.SensorErrorCode
import wellbeing.SupportLinkType
import wellbeing.WellbeingPurifierError
import wellbeing.PurifierSetting
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingPurifierWorkModeInteractionState2 as WellbeingPurifierWorkModeInteractionState
import wellbeing2.WellbeingPurifierA9Reported

/**
 * Wraps an ApplianceDisplayProvider as parent. Its text provider supplies the PM2.5 error, and its
 * buildDimensions does the dimension work.
 */
internal class ApplianceStateMapper(
    val parent: ApplianceDisplayProvider,
    textProvider: TimeFormatter,
) {

    /**
     * The mapper as the dehumidifier module builds it, from the card texts: its display provider is
     * made from them with the unit converter and connectivity repository that Koin holds. The
     * mode icons are read by the display provider's texts, so [iconMapper] is not kept.
     */
    constructor(
        textProvider: dehumidifier.FillElementCompanion,
        @Suppress("UNUSED_PARAMETER") iconMapper: app.appliance28.ModeSettingsIconMapper,
    ) : this(
        ApplianceDisplayProvider(
            org.koin.core.context.GlobalContext.get().get(),
            org.koin.core.context.GlobalContext.get().get(),
            textProvider,
        ),
        TimeFormatter(),
    )

    /**
     * Always returns the same set of error ids in a fixed order, whatever their state. Whether an
     * error applies is carried in its state, not by its presence. A null reported gives Missing
     * for every flag-based entry.
     */
    fun buildErrorItems(
        reported: WellbeingPurifierA9Reported?,
        connectionState: ConnectionStatus,
        pm25Value: Float?
    ): List<WellbeingPurifierError> {
        // Only the Unavailable entry takes its state from the connection. Every other entry takes
        // its state from a reported flag.
        val activeError = ConnectionStatusMapper.toStatus(connectionState)
        // After the listed entries come the PM2.5 error built from pm25Value, then the RFID filter
        // error from buildFilterErrors. The door-open entry is the only one with no call to
        // action.
        return listOf(
            WellbeingPurifierError(
                state = activeError,
                id = SensorErrorCode.Unavailable,
                message = Keys.keyOf("AirDimension_Unavailable_Header"),
                description = Keys.keyOf("AirDimension_Unavailable_Body"),
                showCallToAction = true,
                ctaButtonTitle = Keys.keyOf("LearnMore_Button"),
                ctaType = SupportLinkType.LearnMore
            ),
            WellbeingPurifierError(
                toActiveState(reported?.errPM25A9),
                id = SensorErrorCode.ErrorPM25A9,
                message = Keys.keyOf("Error_Appliance_PMsensor_Header"),
                description = Keys.keyOf("Error_Appliance_PMsensor_Body"),
                showCallToAction = true,
                ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
                ctaType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                toActiveState(reported?.errTVOCA9),
                id = SensorErrorCode.ErrorTVOCA9,
                message = Keys.keyOf("Error_Appliance_TVOCsensor_Header"),
                description = Keys.keyOf("Error_Appliance_TVOCsensor_Body"),
                showCallToAction = true,
                ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
                ctaType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                toActiveState(reported?.errTempHumidityA9),
                id = SensorErrorCode.ErrorTempHumidityA9,
                message = Keys.keyOf("Error_Appliance_TempAndHum_Header"),
                description = Keys.keyOf("Error_Appliance_TempAndHum_Body"),
                showCallToAction = true,
                ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
                ctaType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                toActiveState(reported?.errCommSensorDisplayBrdA9),
                id = SensorErrorCode.ErrorCommSensorDisplayBrdA9,
                message = Keys.keyOf("Error_Appliance_CommunicationWithFilter_Header"),
                description = Keys.keyOf("Error_Appliance_CommunicationWithFilter_Body"),
                showCallToAction = true,
                ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
                ctaType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                toActiveState(reported?.errFanMtrA9),
                id = SensorErrorCode.ErrorFanMtrA9,
                message = Keys.keyOf("Error_Appliance_FanNotWorking_Header"),
                description = Keys.keyOf("Error_Appliance_FanNotWorking_Body"),
                showCallToAction = true,
                ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
                ctaType = SupportLinkType.ContactUs
            ),
            // Task ongoing errors
            WellbeingPurifierError(
                toActiveState(reported?.doorOpenA9),
                id = SensorErrorCode.ErrorDoorOpenA9,
                message = Keys.keyOf("Error_TaskOngoing_DoorIsOpen_Header"),
                description = Keys.keyOf("Error_TaskOngoing_DoorIsOpen_Body"),
            ),
        ).plusElement(parent.textProvider.buildPM25Error(pm25Value))
            .plus(buildFilterErrors(reported))
    }

    /**
     * Differs from calling parent.buildDimensions directly in three ways: the appliance state is
     * always Unknown, the humidity target is always 0, and errors may be null.
     */
    fun createDimensions(
        dimensions: List<DimensionType>?,
        type: ApplianceType,
        model: Market,
        workMode: PurifierMode?,
        errors: ArrayList<WellbeingPurifierError>?,
        calneTec: CalneTec?,
        humidityReading: Float,
        temperatureReading: Float,
        pm25Reading: Float,
        tvocReading: Float,
        iaqReading: Float,
        eco2Reading: Float,
        isOnboardingPending: Boolean,
        lastCommandUpdate: LocalDateTime?
    ): List<DimensionType> {
        return parent.buildDimensions(
            dimensions,
            type,
            model,
            workMode,
            ApplianceState.Unknown,
            errors,
            calneTec,
            humidityReading,
            temperatureReading,
            pm25Reading,
            tvocReading,
            iaqReading,
            eco2Reading,
            0.0f,
            isOnboardingPending,
            lastCommandUpdate
        )
    }

    companion object {
        /**
         * Only the VOC sensor and UV light flags are carried over, each falling back to false.
         * Every other capability is fixed, for example fan speed from 1 to 9, humidity and
         * oscillation on, IAQ and auto mode off.
         */
        fun buildCapabilities(
            currentCapabilities: PurifierCapabilities?,
            filterStatus: ParticleInfo?
        ): PurifierCapabilities {
            // The ionizer button is shown unless the filter is Breathe360 or Care360. With no
            // filter status both tests are true, so it is shown.
            return PurifierCapabilities(
                minFanSpeedManualA9 = 1,
                maxFanSpeedFujiManualA9 = 9,
                hasVocSensor = currentCapabilities?.hasVocSensor ?: false,
                hasIaq = false,
                hasHumidity = true,
                hasIonizerButton = filterStatus?.type != ParticleFilter360Type.Breathe360 && filterStatus?.type != ParticleFilter360Type.Care360,
                hasAutoMode = false,
                hasOscillation = true,
                hasUVLight = currentCapabilities?.hasUVLight ?: false
            )
        }

        /**
         * The name is purifierError, but it holds the reported A9 data. Int.MIN_VALUE in filter
         * life or filter type means no filter details, and null is returned.
         */
        fun toFilterStatus(purifierError: WellbeingPurifierA9Reported?, isPending: Boolean): ParticleInfo? {
            if (purifierError == null || purifierError.filterLifeA9 == Int.MIN_VALUE
                || purifierError.filterTypeA9 == Int.MIN_VALUE
            ) {
                return null
            }
            // Each filter type has two codes, and 0x50 and 0x70 also map to Clean360, so four
            // codes give Clean360. Unlisted codes fall to NotSet.
            val filterType = when (purifierError.filterTypeA9) {
                0x40,0x60 -> ParticleFilter360Type.Breeze360
                0x41,0x61 -> ParticleFilter360Type.Clean360
                0x50,0x70 -> ParticleFilter360Type.Clean360
                0x42,0x62  -> ParticleFilter360Type.Protect360
                0x4A,0x6A -> ParticleFilter360Type.PureAdvantageHEPA
                0x43,0x63 -> ParticleFilter360Type.Breathe360
                0x44,0x64 -> ParticleFilter360Type.Fresh360
                0x45,0x65 -> ParticleFilter360Type.Care360
                else -> ParticleFilter360Type.NotSet
            }
            // Must be kept in step with the type mapping above. An unlisted code gets NotSet with
            // no description text.
            val filter360TypeDescription = when (purifierError.filterTypeA9) {
                0x40,0x60 -> "BREEZE360"
                0x41,0x61,0x50,0x70 -> "CLEAN360"
                0x42,0x62  -> "PROTECT360"
                0x43,0x63 -> "BREATHE360"
                0x44,0x64 -> "FRESH360"
                0x45,0x65 -> "CARE360"
                0x4A,0x6A -> "PureAdvantage HEPA"
                else -> ""
            }
            // The raw filter code is kept as value next to the mapped type. The filter errors are
            // built from the same reported data.
            return ParticleInfo(
                life = purifierError.filterLifeA9,
                value = purifierError.filterTypeA9,
                type = filterType,
                typeDescription = filter360TypeDescription,
                headerMessage = Keys.keyOf("DeviceInformation_MultiLayerFilter_Header"),
                errors = buildFilterErrors(purifierError),
                isPending = isPending
            )
        }

        /**
         * Returns a single RFID error whose message and description both take the multi-layer
         * filter header as placeholder value. Its state follows the reported flag.
         */
        fun buildFilterErrors(reported: WellbeingPurifierA9Reported?): List<WellbeingPurifierError> {
            return listOf(
                WellbeingPurifierError(
                    toActiveState(reported?.errRFIDA9),
                    id = SensorErrorCode.ErrorRFIDA9,
                    Keys.keyOf("Error_Appliance_UnknownFilter_Header"),
                    listOf(Keys.keyOf("DeviceInformation_MultiLayerFilter_Header")),
                    Keys.keyOf("Error_Appliance_UnknownFilter_Body"),
                    listOf(Keys.keyOf("DeviceInformation_MultiLayerFilter_Header")),
                    showCallToAction = true,
                    ctaButtonTitle = Keys.keyOf("Profile_IxretraSupport"),
                    ctaType = SupportLinkType.ContactUs
                )
            )
        }

        /**
         * Maps a reported flag to three levels, with null becoming Missing. mergeErrors relies on
         * Missing to keep the earlier state.
         */
        fun toActiveState(value: Boolean?): ConnectionStatusLevel {
            return when {
                value == true -> ConnectionStatusLevel.Active
                value == false -> ConnectionStatusLevel.InActive
                else -> ConnectionStatusLevel.Missing
            }
        }

        /**
         * Returns Readonly in Auto, Enabled in Manual, and Disabled in any other mode or when the
         * shared blocking rule applies. PM2.5, TVOC and temperature/humidity errors do not block.
         */
        fun resolveModeState(
            mode: PurifierMode,
            powerState: ConnectionState,
            errors: ArrayList<WellbeingPurifierError>
        ): EnableState {
            // This blocking test is repeated word for word in resolvePowerState,
            // resolveSwitchState and resolveBaseState. A change to the rule must be made in all
            // four.
            return if ((errors.containsError(SensorErrorCode.Unavailable)) ||
                (powerState == ConnectionState.Unknown) ||
                (powerState.isOnboardingPending()) ||
                (errors.containsError(SensorErrorCode.ErrorDoorOpenA9)) ||
                (errors.containsError(SensorErrorCode.ErrorRFIDA9)) ||
                (errors.containsError(SensorErrorCode.ErrorFanMtrA9)) ||
                (errors.containsError(SensorErrorCode.ErrorCommSensorDisplayBrdA9))
            ) {
                EnableState.Disabled
            } else {
                when (mode) {
                    PurifierMode.Auto -> EnableState.Readonly
                    PurifierMode.Manual -> EnableState.Enabled
                    else -> EnableState.Disabled
                }
            }
        }

        /**
         * Apart from the blocking rule, only PowerOff disables; Auto, Manual and every other mode
         * enable.
         */
        fun resolvePowerState(
            mode: PurifierMode,
            powerState: ConnectionState,
            errors: ArrayList<WellbeingPurifierError>,
        ): EnableState {
            return if ((errors.containsError(SensorErrorCode.Unavailable)) ||
                (powerState == ConnectionState.Unknown) ||
                (powerState.isOnboardingPending()) ||
                (errors.containsError(SensorErrorCode.ErrorDoorOpenA9)) ||
                (errors.containsError(SensorErrorCode.ErrorRFIDA9)) ||
                (errors.containsError(SensorErrorCode.ErrorFanMtrA9)) ||
                (errors.containsError(SensorErrorCode.ErrorCommSensorDisplayBrdA9))
            ) {
                EnableState.Disabled
            } else {
                when (mode) {
                    PurifierMode.PowerOff -> EnableState.Disabled
                    PurifierMode.Auto -> EnableState.Enabled
                    PurifierMode.Manual -> EnableState.Enabled
                    else -> EnableState.Enabled
                }
            }
        }

        /**
         * A switch is enabled only when nothing blocks, the mode is neither PowerOff nor Unknown,
         * and isOn is true.
         */
        fun resolveSwitchState(
            mode: PurifierMode,
            powerState: ConnectionState,
            errors: ArrayList<WellbeingPurifierError>,
            isOn: Boolean
        ): EnableState {
            return if ((errors.containsError(SensorErrorCode.Unavailable)) ||
                (powerState == ConnectionState.Unknown) ||
                (powerState.isOnboardingPending()) ||
                (errors.containsError(SensorErrorCode.ErrorDoorOpenA9)) ||
                (errors.containsError(SensorErrorCode.ErrorRFIDA9)) ||
                (errors.containsError(SensorErrorCode.ErrorFanMtrA9)) ||
                (errors.containsError(SensorErrorCode.ErrorCommSensorDisplayBrdA9)) ||
                (mode == PurifierMode.PowerOff) ||
                (mode == PurifierMode.Unknown)
            ) {
                EnableState.Disabled
            } else {
                if (isOn) EnableState.Enabled else EnableState.Disabled
            }
        }

        /**
         * The blocking rule alone, with no mode involved.
         */
        fun resolveBaseState(
            powerState: ConnectionState,
            errors: ArrayList<WellbeingPurifierError>,
        ): EnableState {
            return if ((errors.containsError(SensorErrorCode.Unavailable)) ||
                (powerState == ConnectionState.Unknown) ||
                (powerState.isOnboardingPending()) ||
                (errors.containsError(SensorErrorCode.ErrorDoorOpenA9)) ||
                (errors.containsError(SensorErrorCode.ErrorRFIDA9)) ||
                (errors.containsError(SensorErrorCode.ErrorFanMtrA9)) ||
                (errors.containsError(SensorErrorCode.ErrorCommSensorDisplayBrdA9))
            ) {
                EnableState.Disabled
            } else {
                EnableState.Enabled
            }
        }

        /**
         * Checks run in order of severity, and the first match returns. Example: with both a
         * door-open error and a PM2.5 error, the hardware branch wins: power is enabled, sleep and
         * ionizer are disabled.
         */
        fun resolveButtonStates(mode: PurifierMode, state: ConnectionState, errors: ArrayList<WellbeingPurifierError>): WellbeingPurifierWorkModeInteractionState {
            // Unavailable, Unknown or onboarding disables all three buttons, including power.
            if (errors.containsError(SensorErrorCode.Unavailable) || state == ConnectionState.Unknown || state.isOnboardingPending()) {
                return WellbeingPurifierWorkModeInteractionState(
                    powerState = EnableState.Disabled,
                    sleepState = EnableState.Disabled,
                    ionizerState = EnableState.Disabled
                )
            }
            // Hardware errors leave only power usable, so the appliance can still be switched on
            // or off.
            if (errors.containsError(SensorErrorCode.ErrorDoorOpenA9) ||
                errors.containsError(SensorErrorCode.ErrorRFIDA9) ||
                errors.containsError(SensorErrorCode.ErrorFanMtrA9) ||
                errors.containsError(SensorErrorCode.ErrorCommSensorDisplayBrdA9)
            ) {
                return WellbeingPurifierWorkModeInteractionState(
                    EnableState.Enabled,
                    sleepState = EnableState.Disabled,
                    ionizerState = EnableState.Disabled
                )
            }
            else if(errors.containsError(SensorErrorCode.ErrorPM25A9)) {
                // A PM2.5 sensor error disables only sleep; power and ionizer stay usable.
                return WellbeingPurifierWorkModeInteractionState(
                    powerState = EnableState.Enabled,
                    sleepState = EnableState.Disabled,
                    ionizerState = EnableState.Enabled
                )
            }

            // Without errors, Auto and Manual enable all three buttons, PowerOff leaves only
            // power, and any other mode disables all.
            return when (mode) {
                PurifierMode.Auto -> {
                    WellbeingPurifierWorkModeInteractionState(
                        powerState = EnableState.Enabled,
                        sleepState = EnableState.Enabled,
                        ionizerState = EnableState.Enabled
                    )
                }

                PurifierMode.Manual -> {
                    WellbeingPurifierWorkModeInteractionState(
                        powerState = EnableState.Enabled,
                        sleepState = EnableState.Enabled,
                        ionizerState = EnableState.Enabled
                    )
                }

                PurifierMode.PowerOff -> {
                    WellbeingPurifierWorkModeInteractionState(
                        powerState = EnableState.Enabled,
                        sleepState = EnableState.Disabled,
                        ionizerState = EnableState.Disabled
                    )
                }

                else -> {
                    // Default state for all other modes
                    WellbeingPurifierWorkModeInteractionState(
                        powerState = EnableState.Disabled,
                        sleepState = EnableState.Disabled,
                        ionizerState = EnableState.Disabled
                    )
                }
            }
        }
    }

    /**
     * The power control is shown when the capability document has the work mode (the purifier's
     * on/off runs through it); with no capability document at all, [default] decides.
     */
    fun getPowerVisibility(applianceType: ApplianceType, capabilities: WellbeingCapabilities, default: Boolean): Visibility =
        visibleIf(capabilities, default) { it.hasComponent(PurifierSetting.WorkMode) }

    /**
     * The humidification control is shown for a purifier that reports humidity and whose
     * capability document has the Humidification component; with no document at all, [default]
     * decides for such a purifier.
     */
    fun getHumidificationVisibility(
        applianceType: ApplianceType,
        capabilities: WellbeingCapabilities,
        reduction: wellbeing.PurifierCapabilities,
        default: Boolean,
    ): Visibility =
        if (!reduction.hasHumidity) Visibility.Invisible
        else visibleIf(capabilities, default) { it.hasComponent(PurifierSetting.Humidification) }

    /**
     * An empty component list is read as having no capability document, so default decides.
     * Otherwise only check decides, and default is ignored.
     */
    private fun visibleIf(capabilities: WellbeingCapabilities, default: Boolean, check: (WellbeingCapabilities) -> Boolean): Visibility {
        val visible = if (capabilities.components.isEmpty()) default else check(capabilities)
        return if (visible) Visibility.Visible else Visibility.Invisible
    }
}
