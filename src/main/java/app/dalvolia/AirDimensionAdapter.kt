/*
 * Turns a dehumidifier's capabilities, active error codes, connection state and product-line code
 * into what its control screen needs. That covers whether each control is enabled, read-only or
 * disabled, whether it is shown, which fan-speed and mode options are offered, which error dialogs
 * exist and with what status, and which air-quality cards are built. Most instance methods first
 * test the shared blockingErrors list and the connection state, then consult WellbeingCapabilities
 * through getComponentState or findAction. The companion holds stateless helpers (colour bands,
 * text keys, option trimming, fan-level mapping, legends) that the instance methods call.
 * Instances keep no mutable state, so the methods can be called in any order.
 */
package app.dalvolia

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities.EcpCapabilitiesNumberOption
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.capabilities.EcpCapabilitiesValueDetails
import app.capabilities.ModeCapability
import app.codec.DefaultValues
import app.card.CardColor
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.UnitConverter
import app.enummap.AirQualityLightHelper
import app.options.SelectableOption
import app.product.ProductLine
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlin.time.DurationUnit
import kotlinx.datetime.Instant as InstantWrapper
import app.time.codec.TimeUnitCompanion
import kotlin.time.toDuration
import app.ui10.containsActiveId
import app.ui10.containsAnyError
import app.ui10.findTypeArgument
import app.time.codec.toDateTimeValue
import java.util.Locale
import kotlin.math.floor
import org.koin.core.context.GlobalContext
import wellbeing.ActiveStatusResolver
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ApplianceModeParser
import wellbeing.ConnectionStatus2
import wellbeing.DustFilterState
import wellbeing.EnableState
import wellbeing.ErrorDialog
import wellbeing.FanSpeedUtils
import wellbeing.FilterStatus
import wellbeing.LineStyle
import market.Market
import wellbeing.PurifierErrorCode
import wellbeing.QualityRating
import wellbeing.RunState2
import wellbeing.SensorReadingSource
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.StatusParser
import wellbeing.SupportAction
import wellbeing.UpdateConnectionState
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingDehumidifierParticleFilter
import wellbeing.WellbeingSensorScaleItem
import wellbeing.WellbeingSettingKey

/**
 * Implements SensorReadingSource through getLatestReading and readReading; deviceSource formats
 * the filter percentage text in buildProgress.
 */
class AirDimensionAdapter(
    private val deviceSource: LabelResolver,
    internal val stringProvider: UnitConverter,
) : SensorReadingSource {
    /**
     * Any of these codes in an error list, found through containsAnyError, disables every
     * interaction gate below and canOperate. Unavailable is one of them, so an unavailable
     * appliance is never interactive.
     */
    private val blockingErrors = listOf(
        PurifierErrorCode.Unavailable,
        PurifierErrorCode.WaterBucketFull,
        PurifierErrorCode.E4,
        PurifierErrorCode.E5,
        PurifierErrorCode.E6,
        PurifierErrorCode.E7,
        PurifierErrorCode.E8
    )

    /**
     * Always returns Dashed; no state is consulted.
     */
    override fun getLatestReading(): CardColor {
        return CardColor.Dashed
    }

    /**
     * The result depends only on sensor and temperatureHex. PM2.5 and humidity are graded on the
     * Yushan scale of airQualityLevel whatever appliance, model or connection is passed, and every
     * other sensor is Gray. Example: PM2_5 with 20 gives Green.
     */
    override fun readReading(
        applianceType: ApplianceType,
        deviceModel: Market,
        isConnected: Boolean,
        temperatureHex: Int,
        sensor: SensorType
    ): CardColor {
        when (sensor) {
            SensorType.PM2_5 -> return airQualityLevel(ProductLine.Yushan.code, temperatureHex, sensor)
            SensorType.Humidity -> return airQualityLevel(ProductLine.Yushan.code, temperatureHex, sensor)
            else -> return CardColor.Gray
        }
    }

    /**
     * Builds the fan-speed choice list. It drops options flagged disabled, maps each remaining id
     * to a speed with FanSpeedUtils.fromLooseName and gives every option the same enabled flag
     * from isComponentEnabledInMode. clearSingleSelection then disables everything when fewer than
     * two are usable, and the list is sorted by enum order. appliedAirMode is passed as the
     * purifier mode, so Dry switches the check to the disabled-flag rule.
     */
    fun buildFanSpeedOptions(
        capabilities: WellbeingCapabilities,
        appliedAirMode: AirMode,
        currentAirMode: AirMode,
        capability: WellbeingSettingKey
    ): List<SelectableOption<ApplianceMode2>> {
        // The cast requires the FanSpeedSetting component to be a ModeCapability or absent; a
        // component of another type makes it throw. An absent component or null options returns an
        // empty list.
        val fanSpeedCapability =
            capabilities.getComponentState(WellbeingSettingKey.FanSpeedSetting) as ModeCapability?
        val fanSpeedOptions = fanSpeedCapability?.options ?: return emptyList()

        // Only an explicit disabled == true drops an option; a null flag keeps it.
        val filteredOptions = mutableMapOf<String, EcpCapabilitiesValueDetails>()
        fanSpeedOptions.forEach { (id, detail) ->
            if (detail.disabled != true) {
                filteredOptions[id] = detail
            }
        }

        // The enabled flag does not depend on the id, so before clearSingleSelection the options
        // are either all enabled or all disabled.
        val mappedOptions = filteredOptions.map { (id, _) ->
            val speed = FanSpeedUtils.fromLooseName(id)
            SelectableOption(
                key = speed,
                titleKey = speed.titleKey,
                shortTitleKey = null,
                descriptionKey = speed.descriptionKey,
                icon = null,
                enabled = isComponentEnabledInMode(capabilities, appliedAirMode, currentAirMode, capability)
            )
        }.toMutableList()

        // Example: one speed left after filtering and enabled gives a count of 1, below 2, so it
        // comes back disabled; two enabled speeds stay enabled.
        clearSingleSelection(mappedOptions)
        // Sorting by the key's ordinal follows the enum's declaration order, so the order in which
        // the device lists its options has no effect.
        return mappedOptions.sortedWith(compareBy { it.key.ordinal })
    }

    /**
     * The banner is Active only when waterTankState is exactly "YES", which is case-sensitive;
     * null or any other text gives InActive. The code is WaterTankFull, while the body key is the
     * one the bucket-full dialogs use.
     */
    fun waterTankErrorBanner(waterTankState: String?): ErrorDialog {
        val isErrorActive = (waterTankState ?: "") == "YES"
        return ErrorDialog(
            status = if (isErrorActive) {
                ConnectionStatus2.Active
            } else {
                ConnectionStatus2.InActive
            },
            code = PurifierErrorCode.WaterTankFull,
            titleKey = Keys.keyOf("Error_WaterTankFull_Header"),
            bodyKey = Keys.keyOf("Error_BucketFull_Body"),
            codes = null,
            showButton = true,
            secondaryKey = Keys.keyOf("NorteRex_Button"),
            secondaryAction = SupportAction.NorteRex
        )
    }

    /**
     * Maps Int.MIN_VALUE to 35; every other value, negatives included, passes through unchanged.
     */
    fun defaultIfUnset(value: Int): Int {
        return if (value == Int.MIN_VALUE) {
            35
        } else {
            value
        }
    }

    /**
     * Looks up the entry findAction returns for capability, the current mode's stringValue (its
     * enum name when that is null) and FanSpeedSetting. For OperativeMode, or when the purifier
     * mode is Dry, the entry only has to be not explicitly disabled; otherwise its access must be
     * exactly "readwrite". No entry gives false. Example: a non-Dry purifier mode with an entry
     * whose access is "read" gives false, while the same entry in Dry gives true.
     */
    fun isComponentEnabledInMode(
        capabilities: WellbeingCapabilities,
        currentPurifierAirMode: AirMode,
        currentAirMode: AirMode,
        capability: WellbeingSettingKey,
    ): Boolean {
        val modeCapability =
            capabilities.findAction(capability, currentAirMode.stringValue ?: currentAirMode.name, WellbeingSettingKey.FanSpeedSetting)
        return modeCapability?.let {
            if (capability == WellbeingSettingKey.OperativeMode || currentPurifierAirMode == AirMode.Dry) {
                it.disabled != true
            } else {
                it.access == "readwrite"
            }
        } ?: false
    }

    /**
     * On the Yushan line the display light is Visible whenever the air mode is not Dry and the
     * purifier mode is not Sleep, without looking at capabilities. Otherwise, Yushan in Dry or
     * Sleep included, the capability entry decides: access "readwrite" shows it, and any other
     * access or no entry hides it.
     */
    fun modeVisibilityFor(
        capabilities: WellbeingCapabilities,
        currentAirMode: AirMode,
        currentPurifierAirMode: AirMode?,
        capability: WellbeingSettingKey,
        projectName: String?,
    ): Visibility {
        if (projectName == ProductLine.Yushan.code &&
            currentAirMode != AirMode.Dry && currentPurifierAirMode != AirMode.Sleep
        ) {
            return Visibility.Visible
        }
        // The mode is passed as currentAirMode.toString(), unlike the stringValue-or-name key used
        // by isComponentEnabledInMode.
        val displayLightCapability =
            capabilities.findAction(capability, currentAirMode.toString(), WellbeingSettingKey.DisplayLight)
        displayLightCapability?.let {
            return if (it.access == "readwrite") Visibility.Visible else Visibility.Invisible
        }
        return Visibility.Invisible
    }

    /**
     * Builds one ErrorDialog per listed code, all with the same generic title, service-needed body
     * and contact-us action. Each status comes from ActiveStatusResolver.resolveStatus on the
     * given list, and codes carries the code's text. distinctBy on code keeps the first dialog for
     * each code, so every code appears once, in this declaration order. Callers filter the result
     * down to the codes their product line shows.
     */
    fun buildErrorDialogs(list: List<PurifierErrorCode>) =
        listOf(
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.AS),
                code = PurifierErrorCode.AS,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("AS"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.ES),
                code = PurifierErrorCode.ES,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("ES"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.EC),
                code = PurifierErrorCode.EC,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("EC"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.D4),
                code = PurifierErrorCode.D4,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("D4"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E0),
                code = PurifierErrorCode.E0,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E0"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E1),
                code = PurifierErrorCode.E1,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E1"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E2),
                code = PurifierErrorCode.E2,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E2"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E3),
                code = PurifierErrorCode.E3,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E3"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E3),
                code = PurifierErrorCode.E3,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E3"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E4),
                code = PurifierErrorCode.E4,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E4"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E5),
                code = PurifierErrorCode.E5,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E5"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E6),
                code = PurifierErrorCode.E6,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E6"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E7),
                code = PurifierErrorCode.E7,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E7"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.E8),
                code = PurifierErrorCode.E8,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("E8"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.EH00),
                code = PurifierErrorCode.EH00,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("EH00"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.EH60),
                code = PurifierErrorCode.EH60,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("EH60"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.EH61),
                code = PurifierErrorCode.EH61,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("EH61"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.ELOC),
                code = PurifierErrorCode.ELOC,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeededCode_Body"),
                codes = listOf("ELOC"),
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            )
        ).distinctBy { it.code }

    /**
     * Returns NotSet only for Disabled; Enabled and Readonly both keep the given mode.
     */
    fun modeIfEnabled(state: AirMode, interactionState: EnableState): AirMode {
        return if (interactionState == EnableState.Disabled) {
            AirMode.NotSet
        } else {
            state
        }
    }

    /**
     * Reads the HEPA filter change threshold. It uses the value of an EcpCapabilitiesNumberOption
     * when the component has that shape, otherwise the max of an EcpCapabilitiesStepProgramOption,
     * otherwise 0. Example: a step option with max 500 yields 500L, and neither shape yields 0L.
     */
    fun hepaFilterChangeThreshold(capabilities: WellbeingCapabilities): Long {
        val capability = WellbeingSettingKey.HepaFilterChangeThreshold
        val numberOption = capabilities.components.getRawComponent<EcpCapabilitiesNumberOption>(capability.key)
        // A number option whose value is null yields 0 and does not fall back to the step-program
        // max.
        val change = if (numberOption != null) {
            numberOption.value ?: 0
        } else {
            capabilities.components.getRawComponent<EcpCapabilitiesStepProgramOption>(capability.key)?.max ?: 0
        }
        return change.toLong()
    }

    /**
     * The three pollen types get their own keys. Every sensor not listed, such as PM1, PM10, CO2
     * or Tvoc, falls back to the humidity body key.
     */
    fun descriptionFor(metric: SensorType): TextKey {
        return when (metric) {
            SensorType.PM2_5 -> Keys.keyOf("AirDimension_PM2_5_Description")
            SensorType.Humidity -> Keys.keyOf("AirDimension_Humidity_HumModels_Body")
            SensorType.Temp -> Keys.keyOf("AirDimension_Temperature_Body")
            SensorType.TreePollen -> Keys.keyOf("Tree_Desc")
            SensorType.GrassPollen -> Keys.keyOf("Grass_Desc")
            SensorType.WeedPollen -> Keys.keyOf("Weed_Desc")
            else -> Keys.keyOf("AirDimension_Humidity_HumModels_Body")
        }
    }

    /**
     * Disabled when any blocking error or CapabilitiesMissing is active, or when the connection is
     * Unknown or still onboarding; otherwise Enabled. The power state is not checked, unlike in
     * powerInteraction and baseInteractionEnabled. These are the same checks as baseEnabled.
     */
    fun baseInteraction(
        connectionStatus: UpdateConnectionState,
        error: List<PurifierErrorCode>,
    ): EnableState {

        return if (error.containsAnyError(blockingErrors)
            || error.containsActiveId(PurifierErrorCode.CapabilitiesMissing)
            || connectionStatus == UpdateConnectionState.Unknown
            || connectionStatus.isOnboardingPending
        ) {
            EnableState.Disabled
        } else {
            EnableState.Enabled
        }
    }

    /**
     * Disabled on a blocking error, an Unknown or onboarding connection, or any power state other
     * than On, null included. CapabilitiesMissing alone does not disable here. Past those gates,
     * the entry for Mode, the mode key and TargetHumidity decides: a missing or explicitly
     * disabled entry gives Disabled, and for OperativeMode only the Manual and NotSet operation
     * modes are Enabled.
     */
    fun workModeComponentInteraction(
        errors: List<PurifierErrorCode>,
        capabilities: WellbeingCapabilities,
        capability: WellbeingSettingKey,
        mode: AirMode,
        operationMode: AirMode?,
        operationState: RunState2?,
        connectionStatus: UpdateConnectionState,
    ): EnableState {
        return if (errors.containsAnyError(blockingErrors) ||
            connectionStatus == UpdateConnectionState.Unknown ||
            connectionStatus.isOnboardingPending ||
            operationState != RunState2.On
        ) {
            EnableState.Disabled
        } else {
            // The lookup always uses Mode as its capability; the capability parameter only selects
            // the OperativeMode rule below.
            capabilities.findAction(
                WellbeingSettingKey.Mode,
                mode.stringValue ?: mode.name,
                WellbeingSettingKey.TargetHumidity
            )?.let {
                if (it.disabled == true) {
                    EnableState.Disabled
                } else if (capability == WellbeingSettingKey.OperativeMode) {
                    // Example: capability OperativeMode with an enabled entry gives Disabled for
                    // operation mode Auto and Enabled for Manual; a null operationMode gives
                    // Disabled.
                    when (operationMode) {
                        AirMode.Manual, AirMode.NotSet -> EnableState.Enabled
                        else -> EnableState.Disabled
                    }
                } else {
                    EnableState.Enabled
                }
            } ?: EnableState.Disabled
        }
    }

    /**
     * Uses the same gates as powerInteraction, CommunicationFailure included. It then requires the
     * entry for Mode, the current mode key and OperativeMode to have access exactly "readwrite"; a
     * missing entry or any other access disables.
     */
    fun modeReadwriteInteraction(
        connectionStatus: UpdateConnectionState,
        error: List<PurifierErrorCode>,
        operationState: RunState2?,
        capabilities: WellbeingCapabilities,
        currentAirMode: AirMode
    ): EnableState {
        return if (error.containsAnyError(blockingErrors)
            || error.containsActiveId(PurifierErrorCode.CapabilitiesMissing)
            || error.containsActiveId(PurifierErrorCode.CommunicationFailure)
            || (connectionStatus == UpdateConnectionState.Unknown || connectionStatus.isOnboardingPending)
            || operationState != RunState2.On
        ) {
            EnableState.Disabled
        } else {
            val modes = capabilities.findAction(
                WellbeingSettingKey.Mode, currentAirMode.stringValue ?: currentAirMode.name,
                WellbeingSettingKey.OperativeMode,
            )
            modes?.let {
                if (modes.access == "readwrite") {
                    EnableState.Enabled
                } else {
                    EnableState.Disabled
                }
            } ?: EnableState.Disabled
        }
    }

    /**
     * Disabled whenever a blocking error, CapabilitiesMissing or CommunicationFailure is active,
     * the connection is Unknown or onboarding, or the power state is anything but On. A null
     * operationState counts as not On.
     */
    fun powerInteraction(
        connectionError: UpdateConnectionState,
        error: List<PurifierErrorCode>,
        operationState: RunState2?,
    ): EnableState = if (
        error.containsAnyError(blockingErrors)
        || error.containsActiveId(PurifierErrorCode.CapabilitiesMissing)
        || error.containsActiveId(PurifierErrorCode.CommunicationFailure)
        || connectionError == UpdateConnectionState.Unknown
        || connectionError.isOnboardingPending
        || operationState != RunState2.On
    ) {
        EnableState.Disabled
    } else {
        EnableState.Enabled
    }

    /**
     * Checks errors and connection only and ignores power, the same checks as baseInteraction.
     */
    fun baseEnabled(
        connectionError: UpdateConnectionState,
        error: List<PurifierErrorCode>,
    ): EnableState = if (
        error.containsAnyError(blockingErrors)
        || error.containsActiveId(PurifierErrorCode.CapabilitiesMissing)
        || connectionError == UpdateConnectionState.Unknown
        || connectionError.isOnboardingPending
    ) {
        EnableState.Disabled
    } else {
        EnableState.Enabled
    }

    /**
     * Visible only when both the StartTime and StopTime components are present; either one alone
     * hides the timer.
     */
    fun timerVisibility(capabilities: WellbeingCapabilities): Visibility {
        return if (capabilities.getComponentState(WellbeingSettingKey.StartTime) != null && capabilities.getComponentState(
                WellbeingSettingKey.StopTime
            ) != null
        ) {
            Visibility.Visible
        } else {
            Visibility.Invisible
        }
    }

    /**
     * True when the Pm25Approximate component exists, whatever its content.
     */
    fun hasPm25Approximate(capabilities: WellbeingCapabilities): Boolean {
        return capabilities.getComponentState(WellbeingSettingKey.Pm25Approximate) != null
    }

    /**
     * Converts a yes/no text to 1 or 0. value must equal the localized Yes_Button string
     * upper-cased with Locale.ROOT, and equality is case-sensitive, so only an already upper-cased
     * value can match. Example: if that string is Yes, "YES" gives 1 and "Yes" gives 0. A null
     * value keeps currentPurifier, or 0 when that is null too.
     */
    fun yesButtonValue(value: String?, currentPurifier: Int?) =
        if (value != null) {
            ResourceStrings.getString2(Keys.keyOf("Yes_Button")).uppercase(Locale.ROOT).let {
                value == it
            }.let { if (it) 1 else 0 }
        } else {
            currentPurifier ?: 0
        }

    /**
     * Uses the baseInteraction gates plus power: anything other than On, including null, disables.
     * Unlike powerInteraction, CommunicationFailure does not disable here.
     */
    fun baseInteractionEnabled(
        connectionError: UpdateConnectionState,
        error: List<PurifierErrorCode>,
        operationState: RunState2?,
    ): EnableState = if (
        error.containsAnyError(blockingErrors)
        || error.containsActiveId(PurifierErrorCode.CapabilitiesMissing)
        || connectionError == UpdateConnectionState.Unknown
        || connectionError.isOnboardingPending
        || operationState != RunState2.On
    ) {
        EnableState.Disabled
    } else {
        EnableState.Enabled
    }

    /**
     * Builds filter-life progress from the share of life left, floored, with results outside
     * 0..100 clamped to 0. Example: total 1000 and consumed 250 give floor(750 / 1000 * 100) = 75,
     * formatted through Percentage_Value with ratio 75f. Consumed 1200 gives -20, clamped to 0,
     * and a null consumed counts as 0 and gives 100. A null percentage yields the text "-" and
     * ratio -1f, and elements is consumed or -1L.
     */
    fun buildProgress(filterId: String, consumed: Long?, total: Long): WellbeingDehumidifierParticleFilter {
        // A total below 1 gives no percentage, which keeps zero and negative totals out of the
        // division.
        val percentage: Int? = if (total < 1) {
            null
        } else {
            val totalValue = total.toDouble()
            // Share of the filter life that is still left, in percent
            val value = floor((totalValue - (consumed?.toDouble() ?: 0.0)) / totalValue * 100).toInt()
            if (value in 0..100) {
                value
            } else {
                0
            }
        }
        return WellbeingDehumidifierParticleFilter(
            id = filterId,
            percentage = percentage?.let {
                deviceSource.getFormattedString(
                    Keys.keyOf("Percentage_Value"),
                    percentage.toString()
                )
            } ?: "-",
            ratio = percentage?.toFloat() ?: -1f,
            elements = consumed ?: -1L,
        )
    }

    /**
     * Disabled on a blocking error, an Unknown or onboarding connection, or power not On;
     * CapabilitiesMissing is not checked. After that the Yushan line is always Enabled. Other
     * lines need the entry for capability, the mode key and DisplayLight to have access exactly
     * "readwrite".
     */
    fun modeComponentInteraction(
        mode: AirMode,
        capabilities: WellbeingCapabilities,
        connectionError: UpdateConnectionState,
        error: List<PurifierErrorCode>,
        operationState: RunState2?,
        capability: WellbeingSettingKey,
        projectName: String?,
    ): EnableState {
        return if (error.containsAnyError(blockingErrors)
            || (connectionError == UpdateConnectionState.Unknown || connectionError.isOnboardingPending)
            || operationState != RunState2.On
        ) {
            EnableState.Disabled
        } else {
            if (projectName == ProductLine.Yushan.code) {
                EnableState.Enabled
            } else {
                val modes = capabilities.findAction(
                    capability, mode.stringValue ?: mode.name,
                    WellbeingSettingKey.DisplayLight,
                )
                modes?.let {
                    if (modes.access == "readwrite") {
                        EnableState.Enabled
                    } else {
                        EnableState.Disabled
                    }
                } ?: EnableState.Disabled
            }
        }
    }

    /**
     * Disabled on a blocking error, CapabilitiesMissing, an Unknown or onboarding connection, or
     * power not On. Past those gates, an active CommunicationFailure gives Readonly instead of
     * Disabled. Otherwise isComponentEnabledInMode decides, with currentAirMode passed as the
     * purifier mode and workMode as the mode looked up.
     */
    fun errorInteraction(
        error: List<PurifierErrorCode>,
        capabilities: WellbeingCapabilities,
        capability: WellbeingSettingKey,
        currentAirMode: AirMode,
        workMode: AirMode,
        operationState: RunState2?,
        connectionStatus: UpdateConnectionState,
    ): EnableState {
        return if (error.containsAnyError(blockingErrors)
            || error.containsActiveId(PurifierErrorCode.CapabilitiesMissing)
            || connectionStatus == UpdateConnectionState.Unknown
            || connectionStatus.isOnboardingPending
            || operationState != RunState2.On
        ) {
            EnableState.Disabled
        } else {
            // This is tested only after the hard gates, so CommunicationFailure with power Off
            // still gives Disabled.
            if (error.containsActiveId(PurifierErrorCode.CommunicationFailure)) {
                EnableState.Readonly
            } else {
                val hasValueCapability =
                    isComponentEnabledInMode(capabilities, currentAirMode, workMode, capability)
                if (hasValueCapability) {
                    EnableState.Enabled
                } else {
                    EnableState.Disabled
                }
            }
        }
    }

    /**
     * Enabled when isComponentEnabledInMode accepts the component, otherwise Enabled only if
     * currentAirMode is Dry; null modes are looked up as NotSet. Example: currentAirMode Dry with
     * no capability entry makes the lookup false and the fallback Enabled. Auto with no entry
     * gives Disabled.
     */
    fun componentInteraction(
        capabilities: WellbeingCapabilities,
        currentAirMode: AirMode?,
        appliedAirMode: AirMode?,
        capability: WellbeingSettingKey,
    ): EnableState {
        val baseComponentEnabled = if (currentAirMode != null && currentAirMode == AirMode.Dry) {
            EnableState.Enabled
        } else {
            EnableState.Disabled
        }

        return if (
            isComponentEnabledInMode(
                capabilities,
                currentAirMode ?: AirMode.NotSet,
                appliedAirMode ?: AirMode.NotSet,
                capability
            )
        ) {
            EnableState.Enabled
        } else {
            baseComponentEnabled
        }
    }

    /**
     * The Yushan line shows only Complete and Dry. Every other product line, a null projectName
     * included, hides Continuous and FANONLY and shows every other mode without consulting
     * capabilities.
     */
    fun modeVisibility(
        modeOrFunction: AirMode,
        capabilities: WellbeingCapabilities,
        projectName: String?
    ): Visibility {
        return if (projectName == ProductLine.Yushan.code) {
            if (modeOrFunction == AirMode.Complete || modeOrFunction == AirMode.Dry) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
        } else {
            val invisibleModes = listOf(AirMode.Continuous, AirMode.FANONLY)
            if (projectName == ProductLine.Yushan.code) {
                val setting = capabilities.findAction(
                    WellbeingSettingKey.Mode, modeOrFunction.stringValue ?: modeOrFunction.name,
                    WellbeingSettingKey.TargetHumidity,
                )
                setting?.let {
                    if (setting.disabled == true || setting.access == "read") {
                        Visibility.Invisible
                    } else {
                        Visibility.Visible
                    }
                }
            } else if (invisibleModes.contains(modeOrFunction)) {
                Visibility.Invisible
            } else {
                Visibility.Visible
            }
        } ?: Visibility.Invisible
    }

    /**
     * Returns Visible only when a mode is both shown and selectable. Shown: Yushan shows only
     * Complete and Dry, Eagle and Husky hide Continuous, and all other cases need a non-disabled
     * entry for Mode, the mode key and TargetHumidity. Selectable: that entry must exist and not
     * be disabled, and on Yushan the operation mode must also be NotSet or Manual.
     */
    fun modeInteraction(
        mode: AirMode,
        operationMode: AirMode?,
        capabilities: WellbeingCapabilities,
        projectName: String?
    ): Visibility {
        val isProjectYushan = projectName == ProductLine.Yushan.code
        val isProjectEagleOrHusky =
            projectName == ProductLine.Eagle.code || projectName == ProductLine.Husky.code
        val visibility = if (isProjectYushan) {
            if (mode == AirMode.Complete || mode == AirMode.Dry) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
        } else if (isProjectEagleOrHusky && mode == AirMode.Continuous) {
            Visibility.Invisible
        } else {
            val setting = capabilities.findAction(
                WellbeingSettingKey.Mode,
                mode.stringValue ?: mode.name,
                WellbeingSettingKey.TargetHumidity
            )
            setting?.let {
                if (setting.disabled == true) {
                    Visibility.Invisible
                } else {
                    Visibility.Visible
                }
            } ?: Visibility.Invisible
        }

        // The capability entry is needed even on Yushan. With no entry the value is Disabled, so a
        // Yushan Complete or Dry mode without one ends Invisible.
        val value = capabilities
            .findAction(
                WellbeingSettingKey.Mode,
                mode.stringValue ?: mode.name,
                WellbeingSettingKey.TargetHumidity
            )
            ?.let {
                if (it.disabled == true) {
                    EnableState.Disabled
                } else {
                    if (isProjectYushan) {
                        when (operationMode) {
                            AirMode.NotSet, AirMode.Manual -> EnableState.Enabled
                            else -> EnableState.Disabled
                        }
                    } else {
                        EnableState.Enabled
                    }

                }
            }
            ?: EnableState.Disabled

        // Example: Yushan, mode Dry, operationMode Auto, entry present and enabled: visibility is
        // Visible but the value is Disabled, so the result is Invisible. With operationMode Manual
        // both pass and the result is Visible.
        return if (visibility == Visibility.Visible && value == EnableState.Enabled) {
            Visibility.Visible
        } else {
            Visibility.Invisible
        }
    }

    /**
     * The checks run in this order and the first match wins: blocking errors, an Unknown or
     * onboarding connection, Complete mode on any line except Yushan, then power Off or
     * DelayedStart. Only those two power states disable, so a null or any other state passes. No
     * capability is consulted.
     */
    fun canOperate(
        purifierAirMode: AirMode,
        connectionState: UpdateConnectionState,
        deviceStatus: List<PurifierErrorCode>,
        operationState: RunState2?,
        projectName: String?
    ): EnableState {
        return when {
            deviceStatus.containsAnyError(blockingErrors) -> EnableState.Disabled
            connectionState == UpdateConnectionState.Unknown || connectionState.isOnboardingPending -> EnableState.Disabled
            purifierAirMode == AirMode.Complete && projectName != ProductLine.Yushan.code -> EnableState.Disabled
            operationState == RunState2.Off || operationState == RunState2.DelayedStart -> EnableState.Disabled
            else -> EnableState.Enabled
        }
    }

    /**
     * Forces None while Connecting or Disconnected; every other connection state keeps the given
     * rating.
     */
    fun clampSignalStrength(
        connectedState: ConnectionState,
        signalStrength: QualityRating
    ): QualityRating {
        var signalStrength1 = signalStrength
        when (connectedState) {
            ConnectionState.Connecting -> signalStrength1 = QualityRating.None
            ConnectionState.Disconnected -> signalStrength1 = QualityRating.None
            else -> Unit
        }
        return signalStrength1
    }

    /**
     * Hidden unless the DisplayLight component is present with enabled == true. Then Yushan shows
     * it unless operationAirMode is Dry or airMode is Sleep, and a null airMode does not hide it.
     * Other lines need the entry for Mode, operationAirMode.toString() and DisplayLight to have
     * access "readwrite".
     */
    fun displayLightVisibility(
        capabilities: WellbeingCapabilities,
        operationAirMode: AirMode,
        airMode: AirMode?,
        isYushan: Boolean
    ): Visibility {
        val setting = (capabilities.getComponentState(
            WellbeingSettingKey.DisplayLight
        ) as ModeCapability?)
        // A missing component, or one whose enabled flag is null or false, hides the light before
        // any product-line rule is checked.
        if (setting?.enabled != true) {
            return Visibility.Invisible
        }
        return if (isYushan) {
            if (operationAirMode != AirMode.Dry && airMode != AirMode.Sleep) Visibility.Visible else Visibility.Invisible
        } else {
            val modes = capabilities.findAction(
                WellbeingSettingKey.Mode, operationAirMode.toString(),
                WellbeingSettingKey.DisplayLight,
            )
            modes?.let {
                if (modes.access == "readwrite") Visibility.Visible else Visibility.Invisible
            } ?: Visibility.Invisible
        }
    }

    /**
     * Visible only when the VerticalSwing component exists and its enabled flag is exactly true.
     * The cast requires that component to be a ModeCapability or absent.
     */
    fun verticalSwingVisibility(capabilities: WellbeingCapabilities): Visibility {
        val setting = capabilities.getComponentState(
            WellbeingSettingKey.VerticalSwing
        ) as ModeCapability?
        return setting?.let {
            if (it.enabled == true) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
        } ?: Visibility.Invisible
    }

    /**
     * Visible only when the Ionizer component exists and its enabled flag is exactly true; null or
     * false hides it.
     */
    fun ionizerVisibility(capabilities: WellbeingCapabilities): Visibility {
        val setting = capabilities.getComponentState(
            WellbeingSettingKey.Ionizer
        ) as ModeCapability?
        return setting?.let {
            if (it.enabled == true) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
        } ?: Visibility.Invisible
    }

    /**
     * Uses the same rule for FanSpeedSetting. The return inside let exits with the same value the
     * elvis branch would give.
     */
    fun fanSpeedVisibility(modeCapability: WellbeingCapabilities): Visibility {
        val setting = modeCapability.getComponentState(
            WellbeingSettingKey.FanSpeedSetting
        ) as ModeCapability?
        return setting?.let {
            return if (it.enabled == true) {
                Visibility.Visible
            } else {
                Visibility.Invisible
            }
        } ?: Visibility.Invisible
    }

    /**
     * Visible only for the Yushan line; a null or any other code is Invisible.
     */
    fun yushanVisibility(projectName: String?): Visibility {
        return if (projectName == ProductLine.Yushan.code) {
            Visibility.Visible
        } else {
            Visibility.Invisible
        }
    }

    /**
     * Visible for every line except BlackHills, a null projectName included.
     */
    fun nonBlackHillsVisibility(projectName: String?): Visibility {
        return if (projectName != ProductLine.BlackHills.code) {
            Visibility.Visible
        } else {
            Visibility.Invisible
        }
    }

    /**
     * Disabled on a blocking error, CapabilitiesMissing, an Unknown or onboarding connection, or
     * power not On. Past those gates, CommunicationFailure gives Readonly and anything else
     * Enabled. No capability is consulted.
     */
    fun workModeStateInteraction(
        workMode: AirMode,
        connectionStatus: UpdateConnectionState,
        purifierError: List<PurifierErrorCode>,
        operationState: RunState2
    ): EnableState {
        return if (purifierError.containsAnyError(blockingErrors) ||
            purifierError.containsActiveId(PurifierErrorCode.CapabilitiesMissing) ||
            connectionStatus == UpdateConnectionState.Unknown ||
            connectionStatus.isOnboardingPending ||
            operationState != RunState2.On
        ) {
            EnableState.Disabled
        } else {
            // based on communication failure
            if (purifierError.containsActiveId(PurifierErrorCode.CommunicationFailure)) {
                EnableState.Readonly
            } else {
                EnableState.Enabled
            }
        }
    }

    /**
     * Derives the connection state shown for an appliance, and an error wins first. For a
     * non-blank model code other than one fixed id, Disconnected maps to Unknown and every other
     * state to Normal, provided onboarding is not pending or the appliance is connecting or
     * connected with a set mode. Otherwise onboarding rules apply. Within five minutes of created,
     * Connected is Normal and anything else is waiting. After that, or once the state is already
     * timed out, Connected is Normal and anything else is ConnectionAfterOnboardingTimeout.
     */
    fun resolveDeviceConnectionState(
        currentConnectionStatus: UpdateConnectionState, connectedState: ConnectionState,
        mode: AirMode, hasError: Boolean, modelCode: String, created: DateTimeValue
    ): UpdateConnectionState {

        if (hasError) {
            return UpdateConnectionState.Error
        }
        // && binds tighter than ||, so the onboarding-pending case passes only when connectedState
        // is not Disconnected and mode is not NotSet. Example: pending onboarding, Connecting and
        // mode Auto return Normal here.
        if (modelCode != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" && !modelCode.isBlank() &&
            (!currentConnectionStatus.isOnboardingPending ||
                    connectedState != ConnectionState.Disconnected && mode != AirMode.NotSet)
        ) {
            return when (connectedState) {
                ConnectionState.Disconnected -> UpdateConnectionState.Unknown
                else -> UpdateConnectionState.Normal
            }
        }
        // Once the state is already ConnectionAfterOnboardingTimeout the five-minute test is
        // skipped, so this call cannot return it to WaitingForConnectionAfterOnboarding.
        if (currentConnectionStatus != UpdateConnectionState.ConnectionAfterOnboardingTimeout) {
            // Onboarding times out once the appliance was created more than five minutes ago
            val timedOut = created > DefaultValues.minimumDate &&
                    created < kotlinx.datetime.Clock.System.now()
                .minus(5.toDuration(DurationUnit.MINUTES))
                .toDateTimeValue(TimeUnitCompanion.UTC)
            // A created time at or before DefaultValues.minimumDate never counts as timed out, so
            // such an appliance keeps waiting while not connected. Example: created two minutes
            // ago and Disconnected gives WaitingForConnectionAfterOnboarding; six minutes ago
            // gives ConnectionAfterOnboardingTimeout.
            if (!timedOut) {
                return when (connectedState) {
                    ConnectionState.Connected -> UpdateConnectionState.Normal
                    else -> UpdateConnectionState.WaitingForConnectionAfterOnboarding
                }
            }
        }
        return when (connectedState) {
            ConnectionState.Connected -> UpdateConnectionState.Normal
            else -> UpdateConnectionState.ConnectionAfterOnboardingTimeout
        }
    }

    /**
     * Every line gets the Unavailable dialog, driven by connection, and the generic UnknownError
     * dialog. The matching product-line branch then appends dialogs picked from buildErrorDialogs
     * plus a tank or defrost dialog. A projectName matching no branch gets only the two predefined
     * dialogs. Filtered dialogs keep the order of buildErrorDialogs, not the order of the code
     * lists below.
     */
    fun buildAlerts(
        list: List<PurifierErrorCode>,
        connection: ConnectionState?,
        projectName: String,
        modelCode: String?,
        tankStatus: Int?,
        waterTankState: String?
    ): List<ErrorDialog> {
        val predefined = listOf(
            ErrorDialog(
                status = when (connection) {
                    ConnectionState.Disconnected -> ConnectionStatus2.Active
                    ConnectionState.Connected -> ConnectionStatus2.InActive
                    else -> ConnectionStatus2.Missing
                },
                code = PurifierErrorCode.Unavailable,
                titleKey = Keys.keyOf("AirDimension_Unavailable_Header"),
                bodyKey = Keys.keyOf("AirDimension_Unavailable_Body"),
                showButton = true,
                secondaryKey = Keys.keyOf("LearnMore_Button"),
                secondaryAction = SupportAction.LearnMore
            ),
            ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.UnknownError),
                code = PurifierErrorCode.UnknownError,
                titleKey = Keys.keyOf("Error_SomethingWentWrong_Title"),
                bodyKey = Keys.keyOf("Error_ServiceNeeded_NoCode"),
                codes = null,
                showButton = true,
                secondaryKey = Keys.keyOf("Button_ContactUs"),
                secondaryAction = SupportAction.ContactUs
            )
        )
        val result = predefined.toMutableList()
        // Dolomite, Beaver and BlackHills show the AS, ES, E4 and EC dialogs, then a bucket
        // dialog.
        if (listOf(ProductLine.Dolomite.code, ProductLine.Beaver.code, ProductLine.BlackHills.code)
                .contains(projectName)
        ) {
            val selectedErrors = listOf(
                PurifierErrorCode.AS,
                PurifierErrorCode.ES,
                PurifierErrorCode.E4,
                PurifierErrorCode.EC
            )
            val errors = buildErrorDialogs(list).filter { selectedErrors.contains(it.code) }
            result += errors
            // This bucket status comes from tankStatus, not from the error list: only a value
            // equal to WATER_TANK_ACTIVE_STATUS is Active, and null or any other value is
            // InActive.
            result += ErrorDialog(
                status = if (tankStatus == WATER_TANK_ACTIVE_STATUS) ConnectionStatus2.Active else ConnectionStatus2.InActive,
                code = PurifierErrorCode.WaterBucketFull,
                titleKey = Keys.keyOf("Error_BucketFull_Header"),
                bodyKey = Keys.keyOf("Error_BucketFull_Body"),
                codes = null,
                showButton = true,
                secondaryKey = Keys.keyOf("NorteRex_Button"),
                secondaryAction = SupportAction.NorteRex
            )
        } else if (listOf(ProductLine.Yushan.code).contains(projectName)) {
            // Yushan shows the E3 to E8 and EC dialogs, then the water-tank banner driven by
            // waterTankState.
            val yushanCodes = listOf(
                PurifierErrorCode.E3,
                PurifierErrorCode.E4,
                PurifierErrorCode.E5,
                PurifierErrorCode.E6,
                PurifierErrorCode.E7,
                PurifierErrorCode.E8,
                PurifierErrorCode.EC
            )
            val errors = buildErrorDialogs(list).filter { yushanCodes.contains(it.code) }
            result += errors
            result += waterTankErrorBanner(waterTankState)
        } else if (listOf(ProductLine.Ali.code).contains(projectName)) {
            // Ali shows the same error set as the Dolomite branch.
            val aliCodes = listOf(
                PurifierErrorCode.AS,
                PurifierErrorCode.ES,
                PurifierErrorCode.E4,
                PurifierErrorCode.EC
            )
            val errors = buildErrorDialogs(list).filter { aliCodes.contains(it.code) }
            result += errors
            // The status follows BucketFull in the list, while the dialog itself is reported under
            // WaterBucketFull.
            result += ErrorDialog(
                status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.BucketFull),
                code = PurifierErrorCode.WaterBucketFull,
                titleKey = Keys.keyOf("Error_BucketFull_Header"),
                bodyKey = Keys.keyOf("Error_BucketFull_Body"),
                codes = null,
                showButton = true,
                secondaryKey = Keys.keyOf("NorteRex_Button"),
                secondaryAction = SupportAction.NorteRex
            )
        } else if (listOf(ProductLine.Eagle.code, ProductLine.Husky.code).contains(projectName)) {
            // True when projectName contains Eagle's code. It only selects which defrost error
            // codes are added in the branch that is not frost-capable.
            val isEagleFamily = projectName.contains(ProductLine.Eagle.code)
            val isFrostCapable = StatusParser.fromString(modelCode).isDa50Model
            // isDa50Model from the model code switches between the EH00, EH60, EH61 and ELOC set,
            // followed by the water-tank banner, and the E0 to E3 set, followed by the defrosting
            // status.
            val beaverTargetCodes = when {
                isFrostCapable -> listOf(
                    PurifierErrorCode.EH00,
                    PurifierErrorCode.EH60,
                    PurifierErrorCode.EH61,
                    PurifierErrorCode.ELOC,
                )

                else -> listOf(
                    PurifierErrorCode.E0,
                    PurifierErrorCode.E1,
                    PurifierErrorCode.E2,
                    PurifierErrorCode.E3
                )
            }
            val beaverErrors = buildErrorDialogs(list).filter { beaverTargetCodes.contains(it.code) }
            result += beaverErrors
            if (isFrostCapable) {
                result += waterTankErrorBanner(waterTankState)
            } else {
                // The defrosting entry has no button and no code list, and its status follows dF
                // in the error list.
                val defrostingStatus = listOf(
                    ErrorDialog(
                        status = ActiveStatusResolver.resolveStatus(list, PurifierErrorCode.dF),
                        code = PurifierErrorCode.dF,
                        titleKey = Keys.keyOf("Status_Defrosting"),
                        bodyKey = Keys.keyOf("Status_DefrostDehum_Body"),
                        showButton = false
                    )
                )
                // Example: Eagle without the frost flag gets E0 to E3, then the dF status, then E4
                // and E5. Husky without it gets D4 in place of E4 and E5.
                val filteredCodes = when {
                    isEagleFamily -> listOf(PurifierErrorCode.E4, PurifierErrorCode.E5)
                    else -> listOf(PurifierErrorCode.D4)
                }
                val defrostError = buildErrorDialogs(list).filter { filteredCodes.contains(it.code) }
                // The dF status is placed before the defrost error dialogs.
                result += defrostingStatus + defrostError
            }
        }
        return result
    }

    /**
     * Builds the air-quality cards. Float.MIN_VALUE in an ambient input is treated as no reading
     * for all three. Colour band, line style and status text are derived once and shared by the
     * product-line branches. Yushan always gets PM2.5, humidity and temperature cards, Eagle and
     * Husky get each card only when its ambient value was given, and every other line gets
     * humidity alone.
     */
    fun buildAirDimensions(
        sensorValues: List<SensorValue>,
        errors: List<PurifierErrorCode>,
        powerState: RunState2?,
        ambientHumidity: Float,
        ambientParticles: Float,
        ambientTemperature: Float,
        projectName: String?,
        deviceModel: Market
    ): ArrayList<SensorValue> {
        // With no ambient reading, PM2.5 comes from the PM2_5 entry of sensorValues, or 0 when
        // that is absent. Example: ambientParticles 3200 gives -1, which airQualityLevel puts in
        // no band (None); 40 stays 40 and grades Orange.
        val pm25 = if (ambientParticles == Float.MIN_VALUE) {
            sensorValues.findTypeArgument(SensorType.PM2_5)?.value ?: 0f
        } else {
            if (ambientParticles > 3000f) {
                -1f
            } else {
                ambientParticles
            }
        }
        // An active Unavailable dashes the PM2.5, humidity and temperature lines.
        val showPlaceholder = errors.containsActiveId(PurifierErrorCode.Unavailable)
        // dashedLine affects only the PM2.5 card. An active E3, or power Off or DelayedStart,
        // dashes it, while humidity and temperature follow their own rules.
        val dashedLine = errors
            .containsActiveId(PurifierErrorCode.E3)
                || powerState == RunState2.Off
                || powerState == RunState2.DelayedStart

        val sensorValueList = arrayListOf<SensorValue>()

        // Colour and label ranges are copied from the incoming sensor values, and missing ones
        // become empty maps.
        val pm25LevelColorLimits =
            sensorValues.findTypeArgument(SensorType.PM2_5)?.colorRanges ?: emptyMap()
        val pm25LevelTextLimits =
            sensorValues.findTypeArgument(SensorType.PM2_5)?.rangeLabels ?: emptyMap()

        val humidityLevelLimits =
            sensorValues.findTypeArgument(SensorType.Humidity)?.colorRanges ?: emptyMap()
        val temperatureLevelLimits =
            sensorValues.findTypeArgument(SensorType.Temp)?.colorRanges ?: emptyMap()

        // PM2.5 is graded on the Yushan scale whatever the product line. Example: pm25 20 with no
        // placeholder and power On gives Green, and statusDescriptor gives the Good keys.
        val pm25Level = if (pm25 == Float.MIN_VALUE ||
            showPlaceholder || dashedLine
        ) {
            CardColor.Dashed
        } else {
            airQualityLevel(ProductLine.Yushan.code, pm25.toInt(), SensorType.PM2_5)
        }
        // statusDescriptor returns null for Dashed and None, so those cards fall back to
        // PlaceholderKey.
        val pm25Status = statusDescriptor(pm25Level)

        // An absent reading gives None and an active Unavailable gives Dashed. Otherwise
        // AirQualityLightHelper.colorFor grades the truncated value, so 45.9 is graded as 45.
        val humidityLevel =
            if (ambientHumidity == Float.MIN_VALUE) {
                CardColor.None
            } else {
                if (showPlaceholder) {
                    CardColor.Dashed
                } else {
                    AirQualityLightHelper.colorFor(ambientHumidity.toInt())
                }
            }
        val humidityText = AirQualityLightHelper.getHumidityStatusText(humidityLevel)

        val pm25LineType =
            if (pm25 == Float.MIN_VALUE || showPlaceholder || dashedLine) {
                LineStyle.Dashed
            } else {
                LineStyle.Normal
            }
        // The hide style is Hidden for every card.
        val lineType = LineStyle.Hidden
        // Humidity and temperature share one rule: an absent value hides the line, Unavailable
        // dashes it, and otherwise it is Normal.
        val humidityLineType = if (ambientHumidity == Float.MIN_VALUE) {
            LineStyle.Hidden
        } else if (showPlaceholder) {
            LineStyle.Dashed
        } else {
            LineStyle.Normal
        }
        val temperatureLineType = if (ambientTemperature == Float.MIN_VALUE) {
            LineStyle.Hidden
        } else if (showPlaceholder) {
            LineStyle.Dashed
        } else {
            LineStyle.Normal
        }

        when (projectName) {
            // Yushan cards are added even when a value is absent; the styles computed above hide
            // or dash their lines instead.
            ProductLine.Yushan.code -> {
                sensorValueList += SensorValue(
                    type = SensorType.PM2_5,
                    value = pm25,
                    unit = null,
                    levelText = pm25Level,
                    highlightStyle = pm25LineType,
                    hideStyle = lineType,
                    colorRanges = pm25LevelColorLimits,
                    rangeLabels = pm25LevelTextLimits,
                    statusRange = buildAirStatusLegend(SensorType.PM2_5, ApplianceType.WellbeingDehumidifier, deviceModel),
                    isPlaceholder = false,
                    titleKey = headerFor(SensorType.PM2_5),
                    descriptionKey = descriptionFor(SensorType.PM2_5),
                    sourceKey = sourceFor(SensorType.PM2_5),
                    statusKey = pm25Status?.first ?: Keys.keyOf("PlaceholderKey"),
                )
                sensorValueList += SensorValue(
                    type = SensorType.Humidity,
                    value = ambientHumidity,
                    unit = null,
                    levelText = humidityLevel,
                    highlightStyle = humidityLineType,
                    hideStyle = lineType,
                    colorRanges = humidityLevelLimits,
                    rangeLabels = null,
                    statusRange = buildAirStatusLegend(SensorType.Humidity, ApplianceType.WellbeingDehumidifier, deviceModel),
                    isPlaceholder = false,
                    titleKey = headerFor(SensorType.Humidity),
                    descriptionKey = descriptionFor(SensorType.Humidity),
                    sourceKey = sourceFor(SensorType.Humidity),
                    statusKey = humidityText,
                )
                sensorValueList += SensorValue(
                    type = SensorType.Temp,
                    value = ambientTemperature,
                    unit = null,
                    // no level is shown for temperature
                    levelText = CardColor.None,
                    highlightStyle = temperatureLineType,
                    hideStyle = lineType,
                    colorRanges = temperatureLevelLimits,
                    rangeLabels = null,
                    statusRange = null,
                    isPlaceholder = false,
                    titleKey = headerFor(SensorType.Temp),
                    descriptionKey = descriptionFor(SensorType.Temp),
                    sourceKey = sourceFor(SensorType.Temp),
                    statusKey = null,
                )
            }

            ProductLine.Eagle.code, ProductLine.Husky.code -> {
                // The PM2.5 card is gated on ambientParticles itself, so a value taken only from
                // sensorValues does not add it.
                if (ambientParticles != Float.MIN_VALUE) {
                    sensorValueList += SensorValue(
                        type = SensorType.PM2_5,
                        value = pm25,
                        unit = null,
                        levelText = pm25Level,
                        highlightStyle = pm25LineType,
                        hideStyle = lineType,
                        colorRanges = pm25LevelColorLimits,
                        rangeLabels = pm25LevelTextLimits,
                        statusRange = buildAirStatusLegend(SensorType.PM2_5, ApplianceType.WellbeingDehumidifier, deviceModel),
                        isPlaceholder = false,
                        titleKey = headerFor(SensorType.PM2_5),
                        descriptionKey = descriptionFor(SensorType.PM2_5),
                        sourceKey = sourceFor(SensorType.PM2_5),
                        statusKey = pm25Status?.first ?: Keys.keyOf("PlaceholderKey"),
                    )
                }
                if (ambientHumidity != Float.MIN_VALUE) {
                    sensorValueList += SensorValue(
                        type = SensorType.Humidity,
                        value = ambientHumidity,
                        unit = null,
                        levelText = humidityLevel,
                        highlightStyle = humidityLineType,
                        hideStyle = lineType,
                        colorRanges = humidityLevelLimits,
                        rangeLabels = null,
                        statusRange = buildAirStatusLegend(SensorType.Humidity, ApplianceType.WellbeingDehumidifier, deviceModel),
                        isPlaceholder = false,
                        titleKey = headerFor(SensorType.Humidity),
                        descriptionKey = descriptionFor(SensorType.Humidity),
                        sourceKey = sourceFor(SensorType.Humidity),
                        statusKey = humidityText,
                    )
                }
                if (ambientTemperature != Float.MIN_VALUE) {
                    sensorValueList += SensorValue(
                        type = SensorType.Temp,
                        value = ambientTemperature,
                        unit = null,
                        levelText = CardColor.None,
                        highlightStyle = temperatureLineType,
                        hideStyle = lineType,
                        colorRanges = temperatureLevelLimits,
                        rangeLabels = null,
                        statusRange = null,
                        isPlaceholder = false,
                        titleKey = headerFor(SensorType.Temp),
                        descriptionKey = descriptionFor(SensorType.Temp),
                        sourceKey = sourceFor(SensorType.Temp),
                        statusKey = null,
                    )
                }
            }

            else -> {
                // Every other line, a null projectName included, shows only humidity, and the card
                // is added even when the value is absent.
                sensorValueList += SensorValue(
                    type = SensorType.Humidity,
                    value = ambientHumidity,
                    unit = null,
                    levelText = humidityLevel,
                    highlightStyle = humidityLineType,
                    hideStyle = lineType,
                    colorRanges = humidityLevelLimits,
                    rangeLabels = null,
                    statusRange = buildAirStatusLegend(SensorType.Humidity, ApplianceType.WellbeingDehumidifier, deviceModel),
                    isPlaceholder = false,
                    titleKey = headerFor(SensorType.Humidity),
                    descriptionKey = descriptionFor(SensorType.Humidity),
                    sourceKey = sourceFor(SensorType.Humidity),
                    statusKey = humidityText,
                )
            }
        }
        return sensorValueList
    }

    /**
     * The fan speed that a dehumidifier's function and mode imply (app.tabs.DehumTaskUpdate, when a
     * task's function changes), as [resolveFanLevel] gives it by its rules for product lines other than
     * Yushan and Husky (the caller gives the model and brand, not the product line); [model] is the model
     * code, and the rules name no brand, so [brand] changes nothing.
     */
    operator fun invoke(function: AirMode?, mode: AirMode, capabilities: WellbeingCapabilities, model: String?, brand: String?): ApplianceMode2 =
        resolveFanLevel(function, mode, capabilities, null, model)

    companion object {
        // The tankStatus value that makes the bucket dialog Active in buildAlerts.
        private const val WATER_TANK_ACTIVE_STATUS = 1

        // Grades a reading, but only for the Yushan line; any other applianceShortName gives None.
        // PM2.5 bands are 0–15 Blue, 16–35 Green, 36–75 Orange and higher Red, and negatives give
        // None. The first matching range wins, so 75 is Orange. Humidity uses
        // AirQualityLightHelper.colorFor, and other sensors give None.
        fun airQualityLevel(applianceShortName: String, value: Int, sensor: SensorType): CardColor {
            return if (applianceShortName == ProductLine.Yushan.code) {
                when (sensor) {
                    SensorType.PM2_5 -> when (value) {
                        in 0..15 -> CardColor.Blue
                        in 16..35 -> CardColor.Green
                        in 36..75 -> CardColor.Orange
                        in 75..Int.MAX_VALUE -> CardColor.Red
                        else -> CardColor.None
                    }

                    SensorType.Humidity -> AirQualityLightHelper.colorFor(value)
                    else -> CardColor.None
                }
            } else {
                CardColor.None
            }
        }

        fun headerFor(sensor: SensorType): TextKey {
            return when (sensor) {
                SensorType.PM2_5 -> Keys.keyOf("AirDimension_PM2_5_Header")
                SensorType.PM1 -> Keys.keyOf("AirDimension_PM1_Header")
                SensorType.PM10 -> Keys.keyOf("AirDimension_PM10_Header")
                SensorType.CO2 -> Keys.keyOf("AirDimension_eCO2_Header")
                SensorType.Tvoc -> Keys.keyOf("AirDimension_TVOC_Header")
                SensorType.Humidity -> Keys.keyOf("AirDimension_Humidity_Header")
                SensorType.Temp -> Keys.keyOf("AirDimension_Temperature_Header")
                SensorType.TreePollen -> Keys.keyOf("Tree_Title")
                SensorType.GrassPollen -> Keys.keyOf("Grass_Title")
                SensorType.WeedPollen -> Keys.keyOf("Weed_Title")
                // The aliases above (CO2, Tvoc and the pollens) are the entries ECO2, TVOC and
                // Pollen*; any other sensor is headed by its own name.
                else -> Keys.keyOf(sensor.name)
            }
        }

        // Humidity has its own source key; every other sensor uses the WHO source key.
        fun sourceFor(sourceType: SensorType): TextKey {
            return when (sourceType) {
                SensorType.Humidity -> Keys.keyOf("Source_ASHRAE")
                else -> Keys.keyOf("AirDimension_Source_WHO")
            }
        }

        // Maps a PM2.5 colour to a pair of status and status-description keys. Dashed, None, Gray,
        // any other colour and null give null, and callers read first.
        fun statusDescriptor(
            lightLabel: CardColor?,
        ): Pair<TextKey, TextKey>? {

            return when (lightLabel) {
                CardColor.Blue -> Keys.keyOf("AirDimension_Status_VeryGood") to Keys.keyOf("AirDimension_StatusDescription_VeryGood")
                CardColor.Green -> Keys.keyOf("AirDimension_Status_Good") to Keys.keyOf("AirDimension_StatusDescription_Good")
                CardColor.Orange -> Keys.keyOf("AirDimension_Status_Bad") to Keys.keyOf("AirDimension_StatusDescription_Bad")
                CardColor.Red -> Keys.keyOf("AirDimension_Status_VeryBad") to Keys.keyOf("AirDimension_StatusDescription_VeryBad")
                else -> null
            }
        }

        // Builds the operative-mode list. It drops explicitly disabled options, parses each id
        // with parseModeLenient (always with Yushan's code and the applied mode) and starts every
        // option enabled. clearSingleSelection then disables a lone option, Smart is disabled
        // while E3 is active under the applied Purify mode, and the list is sorted by enum order.
        // A missing OperativeMode component or missing options give an empty list.
        fun buildOperativeModes(
            capabilities: WellbeingCapabilities,
            appliedAirMode: AirMode,
            errors: List<PurifierErrorCode>
        ): List<SelectableOption<AirMode>> {
            val modeCapability = capabilities.getComponentState(
                WellbeingSettingKey.OperativeMode
            ) as ModeCapability?
            val modeOptions = modeCapability?.options ?: return emptyList()

            val filteredOptions = mutableMapOf<String, EcpCapabilitiesValueDetails>()
            modeOptions.forEach { (id, detail) ->
                if (detail.disabled != true) {
                    filteredOptions[id] = detail
                }
            }

            val result = filteredOptions.map { (id, _) ->
                val mode = AirMode.parseModeLenient(id, true, appliedAirMode, ProductLine.Yushan.code)
                SelectableOption(
                    key = mode,
                    titleKey = mode.titleKey,
                    shortTitleKey = null,
                    descriptionKey = mode.descriptionKey,
                    icon = mode.icon,
                    enabled = true
                )
            }.toMutableList()
            clearSingleSelection(result)
            // This runs after clearSingleSelection, so it can leave a single enabled option.
            // Example: with Smart and one other mode, E3 active and Purify applied, Smart is
            // disabled and the other mode stays enabled.
            result.forEach {
                if (it.key == AirMode.Smart &&
                    errors.containsActiveId(PurifierErrorCode.E3)
                    && appliedAirMode == AirMode.Purify
                ) {
                    it.enabled = false
                }
            }
            return result.sortedWith(compareBy { it.key.ordinal })
        }

        // Mutates the given options in place: it counts the enabled ones and, when there are fewer
        // than two, disables them all. Example: [on, off] counts 1, so both end off; [on, on, off]
        // is left unchanged.
        fun clearSingleSelection(options: List<SelectableOption<*>>) {
            var selectedCount = 0
            for (option in options) {
                if (option.enabled) {
                    selectedCount++
                }
            }
            // With fewer than two usable options there is nothing to choose from
            if (selectedCount < 2) {
                options.forEach { option ->
                    option.enabled = false
                }
            }
        }

        // Removes every double quote, upper-cases with Locale.ROOT, then picks the first
        // FilterStatus whose stringValues contain the result, or NotSet when none does. Change,
        // Buy and Clean are then collapsed into Dirty, so callers never receive those three.
        // Example: "\"clean\"" becomes CLEAN before matching.
        fun parseDustFilterState(dustFilterState: String): DustFilterState {
            var parseDustFilterState1 = dustFilterState
            parseDustFilterState1 = parseDustFilterState1.replace("\"", "", ignoreCase = false)
                .uppercase(Locale.ROOT)

            var dustFilterState1 = FilterStatus.values().firstOrNull {
                it.stringValues.contains(parseDustFilterState1)
            } ?: FilterStatus.NotSet

            dustFilterState1 = when (dustFilterState1) {
                FilterStatus.Change, FilterStatus.Buy, FilterStatus.Clean ->
                    FilterStatus.Dirty

                else -> dustFilterState1
            }
            val value = DustFilterState(filterStatus = dustFilterState1)
            return value
        }

        // Maps modes to a fan level per product line, and unlisted modes give NotSet. Yushan: a
        // Dry purifier mode forces High; otherwise Quiet gives Low, Turbo gives High, and Auto
        // gives NotSet. Husky: Low and Night give Low; Medium, High, Max and Laundry give High;
        // Smart gives High on isDa50Model models and Auto otherwise. Other lines, null included:
        // Quiet, Low, Night and Sleep give Low; Medium, High, Max and Continuous give High; Smart
        // gives Auto.
        fun resolveFanLevel(
            currentPurifierAirMode: AirMode?,
            operationMode: AirMode?,
            capabilities: WellbeingCapabilities,
            projectName: String?,
            modelCode: String?
        ): ApplianceMode2 {

            return when {
                projectName == ProductLine.Yushan.code -> {
                    if (currentPurifierAirMode == AirMode.Dry) {
                        ApplianceMode2.High
                    } else {
                        when (operationMode) {
                            AirMode.Auto -> ApplianceMode2.NotSet
                            AirMode.Quiet -> ApplianceMode2.Low
                            AirMode.Turbo -> ApplianceMode2.High
                            else -> ApplianceMode2.NotSet
                        }
                    }
                }

                projectName == ProductLine.Husky.code -> {
                    // modelCode is handed to StatusParser.fromString as it is, null included.
                    val status = StatusParser.fromString(modelCode)
                    when (operationMode) {
                        AirMode.Low, AirMode.Night -> ApplianceMode2.Low
                        AirMode.Medium, AirMode.High, AirMode.Max, AirMode.Laundry -> ApplianceMode2.High
                        AirMode.Smart -> if (status.isDa50Model) ApplianceMode2.High else ApplianceMode2.Auto
                        else -> ApplianceMode2.NotSet
                    }
                }

                else -> {
                    when (operationMode) {
                        AirMode.Quiet, AirMode.Low, AirMode.Night, AirMode.Sleep -> ApplianceMode2.Low
                        AirMode.Medium, AirMode.High, AirMode.Max, AirMode.Continuous -> ApplianceMode2.High
                        AirMode.Smart -> ApplianceMode2.Auto
                        else -> ApplianceMode2.NotSet
                    }
                }
            }
        }

        // Builds the legend for a sensor card, but only for WellbeingDehumidifier; other appliance
        // types and other sensors give an empty list. PM2.5 has four fixed bands with the same
        // colours as airQualityLevel, and humidity reuses AirQualityLightHelper.levels.
        fun buildAirStatusLegend(
            valueType: SensorType,
            applianceType: ApplianceType,
            purifierModel: Market,
        ): List<WellbeingSensorScaleItem> {
            return when (applianceType) {
                ApplianceType.WellbeingDehumidifier -> {
                    // GlobalContext.get() throws unless Koin has been started, and
                    // AirDimensionAdapter must be resolvable from it, so this method needs that
                    // setup before it is called.
                    val instance: AirDimensionAdapter = GlobalContext.get().get<AirDimensionAdapter>()
                    when (valueType) {
                        SensorType.PM2_5 -> listOf(
                            WellbeingSensorScaleItem(
                                labelKey = Keys.keyOf("AirDimension_Status_VeryGood"),
                                rangeKey = "0-15",
                                min = 0,
                                max = 15,
                                color = CardColor.Blue
                            ),
                            WellbeingSensorScaleItem(
                                labelKey = Keys.keyOf("AirDimension_Status_Good"),
                                rangeKey = "16-35",
                                min = 16,
                                max = 35,
                                color = CardColor.Green
                            ),
                            WellbeingSensorScaleItem(
                                labelKey = Keys.keyOf("AirDimension_Status_Bad"),
                                rangeKey = "36-75",
                                min = 36,
                                max = 75,
                                color = CardColor.Orange
                            ),
                            WellbeingSensorScaleItem(
                                labelKey = Keys.keyOf("AirDimension_Status_VeryBad"),
                                rangeKey = ">75",
                                min = 75,
                                max = Int.MAX_VALUE,
                                color = CardColor.Red
                            )
                        )

                        SensorType.Humidity -> AirQualityLightHelper.levels

                        else -> emptyList()
                    }
                }

                else -> emptyList()
            }
        }
    }
}
