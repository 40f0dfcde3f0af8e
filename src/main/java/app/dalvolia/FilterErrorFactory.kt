/*
 * Turns a purifier report and its connection state into error entries, filter-info objects,
 * capability flags and control enable states for the display layer. buildAirDimensionErrors is the
 * main error entry point: it builds a fixed set of connection and sensor errors, then appends the
 * dimension-filter, particle-filter and VOC-filter errors. parseFilterStatus maps each raw report
 * string to a status level. The filter-info builders call the same error builders, so filter
 * errors appear both in the flat list and inside each filter object. buildButtonStates and the
 * resolve methods read such an error list through ErrorLists.contains and check an offline
 * condition before anything else.
 */
package app.dalvolia

import app.api.Keys
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState as ConnectivityState
import kotlinx.datetime.LocalDateTime as DateTimeValue
import dehumidifier.DehumidifierUtils
import app.device.TimeFormatter
import diagnostics.ErrorLists
import wellbeing2.WellbeingPurifierA5A7Reported
import wellbeing.ConnectionState
import wellbeing.ConnectionStatusLevel
import wellbeing.EnableState
import wellbeing.FanMode
import market.Market
import wellbeing.OdorInfo
import wellbeing.ParticleFilterType
import wellbeing.PowerState
import wellbeing.PurifierCapabilities3 as PurifierCapabilities
import wellbeing.SensorErrorCode
import wellbeing.SupportLinkType
import wellbeing.VocFilterLevel
import wellbeing.Visibility
import wellbeing.WellbeingPurifierA5A7ParticleFilter
import wellbeing.WellbeingPurifierError
import wellbeing.WellbeingPurifierWorkModeInteractionState3 as WellbeingPurifierWorkModeInteractionState

/**
 * Holds no mutable state, so its methods give the same output for the same inputs; `source` is
 * used only by buildItems.
 */
class FilterErrorFactory(
    private val source: ApplianceDisplayProvider,
    timeFormatter: TimeFormatter,
) {

    /**
     * Builds the full error list for one report. A null report is allowed, and every report-driven
     * entry then resolves to Missing through parseFilterStatus.
     */
    fun buildAirDimensionErrors(
        report: WellbeingPurifierA5A7Reported?,
        connectivityState: ConnectivityState,
        humidityScaling: Float?,
        canOrderFromWebshop: Boolean,
    ): List<WellbeingPurifierError> {
        // The Unavailable entry is the only one whose status comes from connectivity rather than
        // from a report field.
        val idStatus =
            connectivityState.toStatusLevel()

        // Has six entries, always in this order. Each entry is present whatever its status, so
        // callers tell active errors apart through the status level and not by whether the entry
        // exists.
        val commonErrorList = listOf(
            WellbeingPurifierError(
                idStatus,
                SensorErrorCode.Unavailable,
                Keys.keyOf("AirDimension_Unavailable_Header"),
                body = Keys.keyOf("AirDimension_Unavailable_Body"),
                showButton = true,
                buttonText = Keys.keyOf("LearnMore_Button"),
                linkType = SupportLinkType.LearnMore
            ),
            WellbeingPurifierError(
                parseFilterStatus(report?.errImpellerStuck),
                SensorErrorCode.ErrorImpellerStuckA5A7,
                Keys.keyOf("Error_Appliance_FanNotWorking_Header"),
                body = Keys.keyOf("Error_Appliance_FanNotWorking_Body"),
                showButton = true,
                buttonText = Keys.keyOf("Profile_IxretraSupport"),
                linkType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                parseFilterStatus(report?.errGasNotResp),
                SensorErrorCode.ErrorGasNotRespA5A7,
                Keys.keyOf("Error_Appliance_TVOCsensor_Header"),
                body = Keys.keyOf("Error_Appliance_TVOCsensor_Body"),
                showButton = true,
                buttonText = Keys.keyOf("Profile_IxretraSupport"),
                linkType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                parseFilterStatus(report?.errPmNotResp),
                SensorErrorCode.ErrorPmNotRespA5A7,
                Keys.keyOf("Error_Appliance_PMsensor_Header"),
                body = Keys.keyOf("Error_Appliance_PMsensor_Body"),
                showButton = true,
                buttonText = Keys.keyOf("Profile_IxretraSupport"),
                linkType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                parseFilterStatus(report?.errTempRhNotResp),
                SensorErrorCode.ErrorTempRhNotRespA5A7,
                Keys.keyOf("Error_Appliance_TempAndHum_Header"),
                body = Keys.keyOf("Error_Appliance_TempAndHum_Body"),
                showButton = true,
                buttonText = Keys.keyOf("Profile_IxretraSupport"),
                linkType = SupportLinkType.ContactUs
            ),
            WellbeingPurifierError(
                parseFilterStatus(report?.errCommSensorUIBrd),
                SensorErrorCode.ErrorCommSensorUIBrdA5A7,
                Keys.keyOf("Error_Appliance_CommunicationWithFilter_Header"),
                body = Keys.keyOf("Error_Appliance_CommunicationWithFilter_Body"),
                showButton = true,
                buttonText = Keys.keyOf("Profile_IxretraSupport"),
                linkType = SupportLinkType.ContactUs
            )
        )
        // The resulting order is the six common entries, then whatever toDimensionFilter returns,
        // then the three particle entries and the two VOC entries.
        return commonErrorList.plus(
            DehumidifierUtils.toDimensionFilter(humidityScaling)
        )
            .plus(buildParticleFilterErrors(report, canOrderFromWebshop))
            .plus(buildVocFilterErrors(report))
    }

    /**
     * Returns three particle-filter entries built with positional arguments. The particle filter
     * header key goes into both of the key lists. canOrderFromWebshop decides both the body text
     * of the first entry and whether that entry shows its button.
     */
    fun buildParticleFilterErrors(
        report: WellbeingPurifierA5A7Reported?,
        canOrderFromWebshop: Boolean,
    ): List<WellbeingPurifierError> {

        return listOf(
            WellbeingPurifierError(
                parseFilterStatus(
                    report?.errNfcTagNotPresParticle
                ),
                SensorErrorCode.ErrorNfcTagNotPresParticleA5A7,
                Keys.keyOf("Error_Aspen_FilterTag_Missing_Header"),
                listOf(
                    Keys.keyOf("DeviceInformation_ParticleFilter_Header")
                ),
                if (canOrderFromWebshop) {
                    // With the webshop available, the body text matches the webshop button, which
                    // is shown because showButton receives the same flag.
                    Keys.keyOf("Error_Aspen_FilterTag_Missing_Body")
                } else {
                    // Without the webshop, this body is used and the webshop button stays hidden,
                    // since showButton is false.
                    Keys.keyOf("Error_Aspen_FilterTag_Missing_NoWebshop_Body")
                },
                listOf(Keys.keyOf("DeviceInformation_ParticleFilter_Header")),
                canOrderFromWebshop,
                Keys.keyOf("Button_Webshop"),
                SupportLinkType.WebShop,
                Visibility.Invisible
            ),
            WellbeingPurifierError(
                parseFilterStatus(
                    report?.errNfcTagPresNotValidParticle
                ),
                SensorErrorCode.ErrorNfcTagPresNotValidParticleA5A7,
                Keys.keyOf("Error_Aspen_Filter_Invalid_Header"),
                listOf(Keys.keyOf("DeviceInformation_ParticleFilter_Header")),
                Keys.keyOf("Error_Aspen_Filter_Invalid_Body"),
                listOf(Keys.keyOf("DeviceInformation_ParticleFilter_Header")),
                true,
                Keys.keyOf("Profile_IxretraSupport"),
                SupportLinkType.ContactUs,
                Visibility.Invisible
            ),
            WellbeingPurifierError(
                parseFilterStatus(
                    report?.errNfcTransceiverParticle
                ),
                SensorErrorCode.ErrorNfcTransceiverParticleA5A7,
                Keys.keyOf("Error_Appliance_UnknownFilter_Header"),
                listOf(Keys.keyOf("DeviceInformation_ParticleFilter_Header")),
                Keys.keyOf("Error_Appliance_UnknownFilter_Body"),
                listOf(Keys.keyOf("DeviceInformation_ParticleFilter_Header")),
                true,
                Keys.keyOf("Profile_IxretraSupport"),
                SupportLinkType.ContactUs,
                Visibility.Invisible
            )
        )
    }

    /**
     * Maps a raw report value to a status level. Null or one fixed sentinel string gives Missing.
     * "ACTIVE" in any letter case gives Active, and any other text gives InActive. For example,
     * "Active" gives Active and "inactive" gives InActive.
     */
    fun parseFilterStatus(
        stateString: String?
    ): ConnectionStatusLevel {
        return when {
            stateString == null ||
                    stateString == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" ->
                ConnectionStatusLevel.Missing

            // Kotlin's uppercase() does not depend on locale, so the comparison behaves the same
            // on every device locale.
            stateString.uppercase() == "ACTIVE" ->
                ConnectionStatusLevel.Active

            else ->
                ConnectionStatusLevel.InActive
        }
    }

    /**
     * Returns two VOC-filter entries, invalid tag and transceiver. Unlike the particle list there
     * is no tag-missing entry, and both entries always show a contact-support button.
     */
    fun  buildVocFilterErrors(
        report: WellbeingPurifierA5A7Reported?
    ): List<WellbeingPurifierError> {
        return listOf(
            WellbeingPurifierError(
                parseFilterStatus(
                    report?.errNfcTagPresNotValidVoc
                ),
                SensorErrorCode.ErrorNfcTagPresNotValidVocA5A7,
                Keys.keyOf("Error_Aspen_Filter_Invalid_Header"),
                listOf(Keys.keyOf("DeviceInformation_VOCFilter_Header")),
                Keys.keyOf("Error_Aspen_Filter_Invalid_Body"),
                listOf(Keys.keyOf("DeviceInformation_VOCFilter_Header")),
                true,
                Keys.keyOf("Profile_IxretraSupport"),
                SupportLinkType.ContactUs,
                Visibility.Invisible
            ),
            WellbeingPurifierError(
                parseFilterStatus(
                    report?.errNfcTransceiverVoc
                ),
                SensorErrorCode.ErrorNfcTransceiverVocA5A7,
                Keys.keyOf("Error_Appliance_UnknownFilter_Header"),
                listOf(Keys.keyOf("DeviceInformation_VOCFilter_Header")),
                Keys.keyOf("Error_Appliance_UnknownFilter_Body"),
                listOf(Keys.keyOf("DeviceInformation_VOCFilter_Header")),
                true,
                Keys.keyOf("Profile_IxretraSupport"),
                SupportLinkType.ContactUs,
                Visibility.Invisible
            )
        )
    }

    /**
     * Returns null unless both the VOC filter life and the VOC filter type are present.
     * Int.MIN_VALUE is treated the same as absent. The errors inside the result come from the same
     * report through buildVocFilterErrors.
     */
    fun buildVocFilterInfo(
        report: WellbeingPurifierA5A7Reported?,
        isApplianceAvailable: Boolean,
    ): OdorInfo? {
        val lifetimeVOC = report?.vocFilterLife
        val filterTypeVOC = report?.vocFilterType

        // Both values are checked, so a report that has a lifetime but no type still produces no
        // info object.
        return if (
            (lifetimeVOC == null || lifetimeVOC == Int.MIN_VALUE) ||
            (filterTypeVOC == null || filterTypeVOC == Int.MIN_VALUE)
        ) {
            null
        } else {
            // For example, with life 80 and type 0xC0 the result is 80 percent, level Fresh and
            // text "FRESH". With life 80 and any other type, such as 0x10, the level is NotSet and
            // the text is empty.
            OdorInfo(
                remainingLifetimeInPercent =
                    lifetimeVOC,
                vocFilterLevel =
                    if (filterTypeVOC == 0xC0 /*Fresh*/) {
                        VocFilterLevel.Fresh
                    } else {
                        VocFilterLevel.NotSet
                    },
                vocFilterType = filterTypeVOC,
                filterDisplayText =
                    if (filterTypeVOC == 0xC0 /*Fresh*/) {
                        "FRESH"
                    } else {
                        ""
                    },
                filterDisplayTitle =
                    Keys.keyOf("DeviceInformation_VOCFilter_Header"),
                vocFilterErrors =
                    buildVocFilterErrors(report),
                isApplianceAvailable =
                    isApplianceAvailable
            )
        }
    }

    /**
     * Mirrors buildVocFilterInfo for the particle filter. It returns null if the life or the type
     * is missing or Int.MIN_VALUE, and otherwise maps the type code to a filter kind and a display
     * text.
     */
    fun buildParticleFilterInfo(
        report: WellbeingPurifierA5A7Reported?,
        isApplianceAvailable: Boolean,
        canOrderFromWebshop: Boolean,
    ): WellbeingPurifierA5A7ParticleFilter? {

        val lifetimeParticle =
            report?.particleFilterLife
        val filterTypeParticle =
            report?.particleFilterType

        return if (
            (lifetimeParticle == null ||
                    lifetimeParticle == Int.MIN_VALUE) ||
            (filterTypeParticle == null ||
                    filterTypeParticle == Int.MIN_VALUE)
        ) {
            null
        } else {
            // The kind mapping and the text mapping must stay in step. For example, type 0x32
            // gives Breathe and "BREATHE", while an unlisted code such as 0x40 gives NotSet and an
            // empty text.
            WellbeingPurifierA5A7ParticleFilter(
                lifetimeParticle,
                particleFilterLevel = when (filterTypeParticle) {
                    0x30 /*Breeze*/ -> ParticleFilterType.Breeze
                    0x31 /*Clean*/ -> ParticleFilterType.Clean
                    0x32 /*Breathe*/ -> ParticleFilterType.Breathe
                    0x33 /*Care*/ -> ParticleFilterType.Care
                    else -> ParticleFilterType.NotSet
                },
                filterTypeParticle,
                filterDisplayText = when (filterTypeParticle) {
                    0x30 /*Breeze*/ -> "BREEZE"
                    0x31 /*Clean*/ -> "CLEAN"
                    0x32 /*Breathe*/ -> "BREATHE"
                    0x33 /*Care*/ -> "CARE"
                    else -> ""
                },
                Keys.keyOf("DeviceInformation_ParticleFilter_Header"),
                buildParticleFilterErrors(
                    report,
                    canOrderFromWebshop
                ),
                isApplianceAvailable
            )
        }
    }

    /**
     * Computes mode, feature and power enable states, in that positional order, as the named call
     * further down shows. The branches are checked top to bottom and the first match wins, so
     * their order sets which error takes priority.
     */
    fun buildButtonStates(
        fanMode: FanMode,
        state: ConnectionState,
        errors: List<WellbeingPurifierError>
    ): WellbeingPurifierWorkModeInteractionState {
        // Offline means the error list holds Unavailable, the connection state is Unknown, or
        // onboarding is still pending. Any of these disables all three controls before fan mode is
        // looked at.
        val offlineState = when {
            ErrorLists.contains(errors, SensorErrorCode.Unavailable) ||
                state == ConnectionState.Unknown ||
                state.isOnboardingPending() -> true

            else -> false
        }

        return when {
            offlineState ->
                WellbeingPurifierWorkModeInteractionState(
                    EnableState.Disabled, EnableState.Disabled, EnableState.Disabled
                )

            // A stuck impeller or a sensor/UI board communication error leaves only the mode
            // control enabled.
            ErrorLists.contains(errors, SensorErrorCode.ErrorImpellerStuckA5A7)
                || ErrorLists.contains(errors, SensorErrorCode.ErrorCommSensorUIBrdA5A7) ->
                WellbeingPurifierWorkModeInteractionState(
                    EnableState.Enabled, EnableState.Disabled, EnableState.Disabled
                )

            // Without a PM sensor fault, filter tag and transceiver errors leave every control
            // enabled, the same as a healthy Auto or Manual state.
            !ErrorLists.contains(errors, SensorErrorCode.ErrorPmNotRespA5A7) && (
            ErrorLists.contains(errors, SensorErrorCode.ErrorNfcTagNotPresParticleA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorNfcTagPresNotValidParticleA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorNfcTransceiverParticleA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorNfcTagPresNotValidVocA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorNfcTransceiverVocA5A7)) ->
                WellbeingPurifierWorkModeInteractionState(
                    EnableState.Enabled, EnableState.Enabled, EnableState.Enabled
                )

            // Reached only when the PM fault is present, because the branch above already handles
            // filter errors without it. For example, a PM fault together with a particle tag error
            // lands here, which disables only the feature control.
            ErrorLists.contains(errors, SensorErrorCode.ErrorPmNotRespA5A7) ->
                WellbeingPurifierWorkModeInteractionState(
                    modeState = EnableState.Enabled, featureState = EnableState.Disabled, powerState = EnableState.Enabled
                )

            else ->
                when (fanMode) {
                    FanMode.Auto ->
                        WellbeingPurifierWorkModeInteractionState(
                            EnableState.Enabled, EnableState.Enabled, EnableState.Enabled
                        )

                    FanMode.Manual ->
                        WellbeingPurifierWorkModeInteractionState(
                            EnableState.Enabled, EnableState.Enabled, EnableState.Enabled
                        )

                    FanMode.PowerOff ->
                        WellbeingPurifierWorkModeInteractionState(
                            EnableState.Enabled, EnableState.Disabled, EnableState.Disabled
                        )

                    else ->
                        WellbeingPurifierWorkModeInteractionState(
                            EnableState.Disabled, EnableState.Disabled, EnableState.Disabled
                        )
                }
        }
    }

    /**
     * Shows the ionizer state only when capabilities exist and say it can be read. A null caps
     * value gives Invisible.
     */
    fun resolveVisibility(
        caps: PurifierCapabilities?
    ): Visibility {
        return if (caps != null && caps.canReadIonizer) {
            Visibility.Visible
        } else {
            Visibility.Invisible
        }
    }

    /**
     * Gives the ionizer feature state. Here the offline condition also includes the impeller and
     * board-communication errors, and the four resolve methods repeat this same check, so a change
     * to it has to be made in all of them to keep them in agreement.
     */
    fun resolveFeatureState(
        fanMode: FanMode,
        connectionState: ConnectionState,
        errors: List<WellbeingPurifierError>,
        caps: PurifierCapabilities?
    ): EnableState {
        val offline = when {
            ErrorLists.contains(errors, SensorErrorCode.Unavailable) ||
                connectionState == ConnectionState.Unknown ||
                connectionState.isOnboardingPending() -> true

            ErrorLists.contains(errors, SensorErrorCode.ErrorImpellerStuckA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorCommSensorUIBrdA5A7) -> true

            else -> false
        }

        return when {
            offline ->
                EnableState.Disabled

            // Enabled requires a running fan, meaning neither PowerOff nor Unknown, plus non-null
            // caps that allow the user to change the ionizer. A null caps value gives Disabled.
            fanMode != FanMode.PowerOff &&
                fanMode != FanMode.Unknown &&
                caps != null &&
                caps.canUserChangeIonizer ->
                EnableState.Enabled

            else ->
                EnableState.Disabled
        }
    }

    /**
     * Gives the mode control state. When not offline, Auto gives Readonly, Manual gives Enabled,
     * and every other mode, including PowerOff, gives Disabled.
     */
    fun resolveModeState(
        fanMode: FanMode,
        connectionState: ConnectionState,
        errors: List<WellbeingPurifierError>
    ): EnableState {
        val offline = when {
            ErrorLists.contains(errors, SensorErrorCode.Unavailable) ||
                connectionState == ConnectionState.Unknown ||
                connectionState.isOnboardingPending() -> true

            ErrorLists.contains(errors, SensorErrorCode.ErrorImpellerStuckA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorCommSensorUIBrdA5A7) -> true

            else -> false
        }

        return when {
            offline ->
                EnableState.Disabled

            else ->
                when (fanMode) {
                    FanMode.Auto ->
                        EnableState.Readonly

                    FanMode.Manual ->
                        EnableState.Enabled

                    else ->
                        EnableState.Disabled
                }
        }
    }

    /**
     * The only method here that ignores fan mode: the switch is enabled whenever the offline check
     * is false.
     */
    fun resolveSwitchState(
        connectionState: ConnectionState,
        errors: List<WellbeingPurifierError>
    ): EnableState {
        val offline = when {
            ErrorLists.contains(errors, SensorErrorCode.Unavailable) ||
                connectionState == ConnectionState.Unknown ||
                connectionState.isOnboardingPending() -> true

            ErrorLists.contains(errors, SensorErrorCode.ErrorImpellerStuckA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorCommSensorUIBrdA5A7) -> true

            else -> false
        }

        return if (offline) {
            EnableState.Disabled
        } else {
            EnableState.Enabled
        }
    }

    /**
     * When not offline, the power control is Disabled only in PowerOff and Enabled in every other
     * fan mode, including Unknown.
     */
    fun resolvePowerState(
        fanMode: FanMode,
        connectionState: ConnectionState,
        errors: List<WellbeingPurifierError>
    ): EnableState {
        val offline = when {
            ErrorLists.contains(errors, SensorErrorCode.Unavailable) ||
                connectionState == ConnectionState.Unknown ||
                connectionState.isOnboardingPending() -> true

            ErrorLists.contains(errors, SensorErrorCode.ErrorImpellerStuckA5A7) ||
                ErrorLists.contains(errors, SensorErrorCode.ErrorCommSensorUIBrdA5A7) -> true

            else -> false
        }

        return when {
            offline ->
                EnableState.Disabled

            else ->
                when (fanMode) {
                    FanMode.PowerOff ->
                        EnableState.Disabled

                    else ->
                        EnableState.Enabled
                }
        }
    }

    /**
     * Everything here is fixed except hasEvsaTec and canReadIonizer. Combined with
     * buildVocFilterInfo, hasEvsaTec is true only for a VOC filter of type 0xC0, because every
     * other type maps to NotSet. canReadIonizer is true only for the A7 type, and
     * resolveVisibility reads it.
     */
    fun buildFeatureFlags(
        type: ApplianceType,
        odorInfo: OdorInfo?
    ): PurifierCapabilities {
        return PurifierCapabilities(
            turboScale = 1,
            maxManualSpeed = 5,
            hasIonizer = true,
            hasEvsaTec =
                odorInfo?.let { it.vocFilterLevel != VocFilterLevel.NotSet } ?: false,
            canReadIonizer =
                type == ApplianceType.WellbeingA7,
            canUserChangeIonizer = true,
            canControlAutoIonizer = false,
            hasTargetHumidity = true,
            false
        )
    }

    /**
     * Matches the whole model string against each list, ignoring case, so "wa51" gives A5, while
     * "A7 Pro" matches neither list and goes to ApplianceType.resolve. A null model also falls
     * through, to resolve(null).
     */
    fun resolveModelType(
        model: String?
    ): ApplianceType {

        val isA7 = listOf(
            "AX7", "A7", "AX71", "WA71"
        ).any {
            model
                ?.equals(it, ignoreCase = true) == true
        }

        val isA5 = listOf(
            "AX5", "A5", "AX51", "WA51"
        ).any {
            model
                ?.equals(it, ignoreCase = true) == true
        }

        // The A7 list is checked first, but the two lists share no entries, so the order does not
        // change the result.
        return when {
            isA7 -> ApplianceType.WellbeingA7
            isA5 -> ApplianceType.WellbeingA5
            else -> ApplianceType
                .resolve(model)
        }
    }

    /**
     * Forwards the display values unchanged to `source.buildDimensions`. The power state is always
     * sent as Unknown, and dateTimeValue is passed as the last-update time, so the result's
     * element type depends on `source`.
     */
    fun buildItems(
        errors: List<WellbeingPurifierError>,
        type: ApplianceType,
        model: Market,
        fanMode: FanMode,
        otherErrors: List<WellbeingPurifierError>,
        calneTec: CalneTec,
        temp: Float,
        humidity: Float,
        targetHumidity: Float,
        tvoc: Float,
        indoorAqi: Float,
        outdoorAqi: Float,
        filmDust: Float,
        isApplianceAvailable: Boolean,
        dateTimeValue: DateTimeValue?
    ): List<*> {
        return source.buildDimensions(
            errors = errors,
            type = type,
            model = model,
            fanMode = fanMode,
            powerState = PowerState.Unknown,
            otherErrors = otherErrors,
            calneTec = calneTec,
            temp = temp,
            humidity = humidity,
            targetHumidity = targetHumidity,
            tvoc = tvoc,
            indoorAqi = indoorAqi,
            outdoorAqi = outdoorAqi,
            filmDust = filmDust,
            isApplianceAvailable = isApplianceAvailable,
            dalvoLiaLastUpdateTime = dateTimeValue
        )
    }
}
