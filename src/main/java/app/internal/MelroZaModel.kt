/*
 * MelroZaModel turns one appliance's operating state, cycle component data and alert list into
 * localized view states and strings for the hero, home, care index and eco cards, and for the
 * schedule, status and remote-control texts. Subclasses supply the raw state through the abstract
 * getters. The shared helpers here combine those getters with stateSource, which decides blocking,
 * title and body keys per alert. Every string passes through one lazily created localizer. Most
 * builders call getOperatingState() and getComponentData() several times per call, so those
 * getters should return consistent values during a single build.
 */
package app.internal

import app.alerts.AlarmType
import app.alerts.AlertEntry
import alertstate.AlertSeverity as AlertLevel
import alertstate.AcknowledgeStatus as ApplianceCode
import app.internal.ItemId
import app.internal.ProgramOptionId
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceName
import app.appliance.model.ApplianceStateUpdate
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.capability.ApplianceOption
import app.appliance.operating.ApplianceState
import app.appliance.operating.OperatingState
import app.appliance.operating.OptionState
import care.appliance.dryer.TumbleDryerComponentData
import pelnotro.PelnoTroScale
import pelnotro.PelnoTroScaleType as ScaleType
import app.care.WDComponentData
import app.care.washingmachine.WMComponentData
import app.connectivity2.LabelResolver as ResourceStrings
import app.connectivity2.localize
import app.device.Instruction
import app.device.TimeFormatter
import app.device.formatTime
import org.koin.core.component.KoinComponent
import app.di.currentEventBus
import app.events.HealthStateBus
import app.firmware.FirmwareInfo
import app.home2.ApplianceRoute
import app.home2.MelroZaInfo
import app.home2.BannerState
import app.home2.CareIndexViewItem
import app.home2.CareIndexViewState
import app.home2.ComputedParameter
import app.home2.EcoFeedbackType
import app.home2.EcoFeedbackViewItem
import app.home2.PelnoTroViewState
import app.home2.FooterItem
import app.home2.HeaderState
import app.home2.HeroViewState
import app.home2.HomeViewState
import app.home2.OptionControl
import app.home2.OptionViewState
import app.home2.RouterText
import app.home2.DefaultError
import app.home2.ScheduleInfo
import app.time.codec.plusUnits
import app.time.codec.toLocalDateTime
import app.screens2.SettingsScreens3
import componentvalue.OptionKey
import app.strings.stringFor
import app.time.codec.TimeUnit2
import app.time.codec.systemTimeZone
import app.util.currentInstant
import app.util.listOfSize
import app.util.localDateTimeOf
import appliance.config.ApplianceConfig
import appliance.config.TimeUnit
import appliance.state.MelroZa
import appliance.state.LockState
import appliance.state.WashQuality
import java.text.DecimalFormat

/**
 * Subclasses must pass a stateSource that is ready during construction, because hasStatusAlert
 * calls it from the initializer before any subclass field is set.
 */
abstract class MelroZaModel(
    val stateSource: ApplianceDisconnect,
    val statuses: List<AlertEntry>,
) : ApplianceConfig, KoinComponent {

    /**
     * The lazy SYNCHRONIZED delegate creates one Instruction per model on first access, even when
     * several threads read it at once; the JvmName keeps the generated getter from clashing with
     * getLabelResources().
     */
    @get:JvmName("labelResourcesValue") val labelResources by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Instruction() }

    private val localizer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ResourceStrings() }

    @get:JvmName("dateTimeFormatterValue") val dateTimeFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeFormatter() }

    /**
     * Computed once when the object is built; later changes to stateSource or to the alert list
     * are not seen here.
     */
    val hasStatusAlert = stateSource.hasAlert(statuses)

    /**
     * Indexed by the integer care score in buildIndexCardContent: 0 gives None, 1 gives L1, 2
     * gives L3, and any other score falls outside the list, so getOrNull yields null.
     */
    val careScoreFeedbackKeys = listOf(
        Keys.of("Care_Score_Feedback_None"),
        Keys.of("Care_Score_Feedback_L1"),
        Keys.of("Care_Score_Feedback_L3")
    )

    /**
     * Indexed by PelnoTroScale.level for the Eco feedback on non-dishwasher appliances; levels 0
     * to 7 map to L0 to L7 and any other level gives no key.
     */
    val pelnotroFeedbackKeys = listOf(
        Keys.of("Pelnotro_Feedback_L0"),
        Keys.of("Pelnotro_Feedback_L1"),
        Keys.of("Pelnotro_Feedback_L2"),
        Keys.of("Pelnotro_Feedback_L3"),
        Keys.of("Pelnotro_Feedback_L4"),
        Keys.of("Pelnotro_Feedback_L5"),
        Keys.of("Pelnotro_Feedback_L6"),
        Keys.of("Pelnotro_Feedback_L7")
    )

    val waterUsageFeedbackKeys = listOf(
        Keys.of("WaterUsage_Feedback_L0"),
        Keys.of("WaterUsage_Feedback_L1"),
        Keys.of("WaterUsage_Feedback_L2"),
        Keys.of("WaterUsage_Feedback_L3"),
        Keys.of("WaterUsage_Feedback_L4"),
        Keys.of("WaterUsage_Feedback_L5"),
        Keys.of("WaterUsage_Feedback_L6"),
        Keys.of("WaterUsage_Feedback_L7")
    )

    val energyUsageFeedbackKeys = listOf(
        Keys.of("EnergyUsage_Feedback_L0"),
        Keys.of("EnergyUsage_Feedback_L1"),
        Keys.of("EnergyUsage_Feedback_L2"),
        Keys.of("EnergyUsage_Feedback_L3"),
        Keys.of("EnergyUsage_Feedback_L4"),
        Keys.of("EnergyUsage_Feedback_L5"),
        Keys.of("EnergyUsage_Feedback_L6"),
        Keys.of("EnergyUsage_Feedback_L7")
    )

    /**
     * Nine entries, so a dishwasher scale level of 8 resolves to SmartLeaf_Full, while levels 0 to
     * 7 map to the numbered keys.
     */
    val smartLeafFeedbackKeys = listOf(
        Keys.of("SmartLeaf_L0"),
        Keys.of("Smartleaf_L1"),
        Keys.of("Smartleaf_L2"),
        Keys.of("Smartleaf_L3"),
        Keys.of("Smartleaf_L4"),
        Keys.of("Smartleaf_L5"),
        Keys.of("Smartleaf_L6"),
        Keys.of("Smartleaf_L7"),
        Keys.of("SmartLeaf_Full")
    )

    companion object {
        // True when the delay window has an end offset other than -1 or 0 on a washing machine or
        // washer dryer, or when the prosense state is OPTISENSE_RUNNING on any type; for example a
        // tumble dryer with end offset 30 returns true only through the prosense check.
        @JvmStatic
        fun shouldShowWeighing(data: CycleData, type: ApplianceType): Boolean {
            val endOffset = data.delayWindow().endOffset
            return (endOffset != -1 && data.delayWindow().endOffset != 0 &&
                    (type == ApplianceType.WashingMachine || type == ApplianceType.WasherDryer)) ||
                    data.prosense().state == ApplianceState.OPTISENSE_RUNNING
        }

        @JvmStatic
        fun getWifiIconName(linkQualityIndicator: WashQuality): String {
            return when (linkQualityIndicator) {
                WashQuality.Undefined -> "iconNoWifi"
                WashQuality.VeryPoor -> "iconWifiMin"
                WashQuality.Poor -> "iconWifiMid"
                WashQuality.Good -> "iconWifiHigh"
                WashQuality.Excellent,
                WashQuality.VeryGood -> "iconWifiMax"
            }
        }
    }

    // The first alert or fault wins; otherwise the first status is used.
    fun getPrimaryStatus(): AlertEntry {
        // minByOrNull keeps the first entry with the lowest selector, so among several alerts the
        // earliest wins; an empty list falls through to an all-UNKNOWN entry instead of null.
        return statuses.minByOrNull {
            if (it.level != AlertLevel.ALERT && it.level != AlertLevel.FAULT) 1 else 0
        } ?: AlertEntry(AlertLevel.UNKNOWN, ApplianceCode.UNKNOWN, AlarmType.UNKNOWN)
    }

    abstract fun getOperatingState(): OperatingState

    /**
     * Appliance types not listed here get an empty image name, which is what buildHeroViewState
     * and buildHomeViewState pass on.
     */
    fun getApplianceImageName(): String {
        return when (getApplianceType()) {
            ApplianceType.TumbleDryer -> "tumble_dryer_900_1"
            ApplianceType.WasherDryer -> "washer_dryer_900_1"
            ApplianceType.WashingMachine -> "aeg_9000_2_wm"
            ApplianceType.Dishwasher -> "dishwasher_image"
            else -> ""
        }
    }

    abstract fun getApplianceName(): String

    abstract fun getApplianceType(): ApplianceType

    abstract fun getFirmwareInfo(): FirmwareInfo?

    fun buildIndexCardContent(): CareIndexViewState? {
        // Returns null twice: once from the else branch for unsupported component data, and again
        // through the trailing elvis when the matching careScore itself is null.
        val careIndex: Number = when (val data = getComponentData()) {
            is TumbleDryerComponentData -> data.careScore
            is WDComponentData -> data.careScore
            is WMComponentData -> data.careScore
            else -> return null
        } ?: return null

        val score = careIndex.toInt()
        // A score only counts as shown when the appliance is active and not Idle; otherwise the
        // None feedback is used whatever the score is, and this flag also goes into the view item.
        val cycleFinished = getOperatingState().isActive() && getOperatingState().status != MelroZa.Idle
        val feedbackText = if (!cycleFinished) {
            Keys.of("Care_Score_Feedback_None")
        } else {
            // getOrNull keeps an out-of-range score from throwing; for example a score of 5 gives
            // a null key here.
            careScoreFeedbackKeys.getOrNull(score)
        }

        val careIndexItem = CareIndexViewItem(
            getStringResources().localize(feedbackText),
            score,
            getStringResources().stringFor("CareIndex_Title"),
            cycleFinished
        )
        return CareIndexViewState(getStringResources().stringFor("CareIndex_Desc"), careIndexItem)
    }

    abstract fun getComputedParameters(programId: String?): List<ComputedParameter>

    fun getScaleFeedbackText(feedback: EcoFeedbackType, scale: PelnoTroScale): String? {
        val keys = when (feedback) {
            // Only Eco, Water and Energy have key lists; any other feedback type, such as
            // EcoFabric or EcoLevel, gets an empty list and so always resolves a null key below.
            EcoFeedbackType.Eco -> if (getApplianceType().category() == ApplianceName.DISHWASHER) smartLeafFeedbackKeys else pelnotroFeedbackKeys
            EcoFeedbackType.Water -> waterUsageFeedbackKeys
            EcoFeedbackType.Energy -> energyUsageFeedbackKeys
            else -> emptyList<TextKey>()
        }
        // A scale level outside the chosen list, or any level with an empty list, passes null to
        // localize.
        return getStringResources().localize(keys.getOrNull(scale.level))
    }

    abstract fun getComponentData(): CycleData

    fun buildPelnoTroContent(): PelnoTroViewState? {
        // Without pelnoTro data in the component, no eco card is built.
        val pelnoTro = getComponentData().pelnoTro() ?: return null

        val showValues = getOperatingState().isActive() && getOperatingState().status != MelroZa.Idle
        val scale = pelnoTro.scale
        // Maps the scale type to the icon feedback kind shown in the item, while the text below
        // still asks for Eco, because getScaleFeedbackText has no key list for EcoFabric or
        // EcoLevel.
        val currentFeedback = when (scale.type) {
            ScaleType.PERCENTAGE -> EcoFeedbackType.EcoFabric
            ScaleType.LEVEL -> EcoFeedbackType.EcoLevel
        }
        val title = getStringResources().stringFor("SmartLeaves_Header")
        // An explicit scale label takes priority; only when it is absent is the level-based
        // feedback text looked up.
        val description = scale.label?.let { getStringResources().localize(it) }
            ?: getScaleFeedbackText(EcoFeedbackType.Eco, scale)

        val feedbacks = listOf(
            EcoFeedbackViewItem(currentFeedback, scale, title, "ic_super_eco", description, showValues)
        )
        return PelnoTroViewState(getStringResources().stringFor("Pelnotro_Description_WM"), feedbacks)
    }

    abstract fun getBannerState(): BannerState

    abstract fun getProgramName(): String

    abstract fun getSubtitle(): String

    /**
     * Checks run in order: missing data means not ready; a disconnected appliance is not ready
     * only if it also reports a connection issue; otherwise a connected, active appliance is not
     * ready when its primary status blocks or remote control is DISABLED. For example,
     * disconnected without a connection issue returns false.
     */
    open fun isNotReady(): Boolean {
        if (!isDataAvailable()) {
            return true
        }
        if (getOperatingState().connectionState == ConnectionState.Disconnected && getOperatingState().hasConnectionIssue) {
            return true
        }
        return getOperatingState().connectionState != ConnectionState.Disconnected &&
                !getOperatingState().isInactive() &&
                (stateSource.isBlocking(getPrimaryStatus()) || getRemoteControlState() == LockState.DISABLED)
    }

    fun buildHeroViewState(): HeroViewState {
        val statusLabel = getStatusLabel()
        val alerts = buildAlerts()

        // When data is missing, the generic error title and Error_Config_Body replace whatever
        // stateSource would choose.
        val errorTitle = if (!isDataAvailable()) Keys.of("Error_SomethingWentWrong_Title") else null
        val status = errorTitle?.let { resolveLabel(it) } ?: run {
            // stateSource picks a title key from the primary status, whether the appliance is
            // active, and the HERO screen type; a null key falls back to the subclass default
            // title.
            val titleKey = stateSource.titleFor(getPrimaryStatus(), !getOperatingState().isInactive(), MelroZaType.HERO)
            if (titleKey != null) resolveLabel(titleKey) else getDefaultTitle()
        }

        // The body comes from the first non-null source in order: the config error text when data
        // is missing, the stateSource body for the status, then the subclass error body.
        val bodyCopy = (if (isDataAvailable()) null else resolveLabel(Keys.of("Error_Config_Body")))
            ?: stateSource.bodyFor(getPrimaryStatus(), !getOperatingState().isInactive(), MelroZaType.HERO)
                ?.let { resolveLabel(it) }
            ?: getErrorBodyText()

        // The fourth argument flags whether a status label exists, and the last is true only in
        // the Offline, ReadyToStart and Idle states.
        return HeroViewState(
            alerts,
            status,
            listOf(bodyCopy),
            statusLabel != null,
            resolveLabel(statusLabel),
            getStatusInfo(),
            getApplianceImageName(),
            getOperatingState().status == MelroZa.Offline ||
                    getOperatingState().status == MelroZa.ReadyToStart ||
                    getOperatingState().status == MelroZa.Idle
        )
    }

    fun buildPrecisionDescription(value: Int): String {
        // Grouping is switched off and at most one fraction digit is kept; since the input is an
        // Int, 1500 formats as "1500" with no separator.
        val formatter = DecimalFormat().apply {
            isGroupingUsed = false
            maximumFractionDigits = 1
            isDecimalSeparatorAlwaysShown = false
        }
        val formattedValue = formatter.format(value.toDouble())

        // The formatted number is inserted into the localized valueLabel template, and that result
        // is what the method returns.
        val description = getStringResources().format(getLabelResources().valueLabel(), formattedValue)
        val accessibilityLabel = "$formattedValue ${getStringResources().localize(getLabelResources().valueLabel())}"
        return description
    }

    abstract fun getOptionMapper(): OptionMapper

    abstract fun getProgramSettings(): SettingsScreens3

    /**
     * Follows the same title and body chain as buildHeroViewState but asks stateSource with the
     * HOME screen type, wraps the body in ApplianceStateUpdate and falls back to getDefaultError.
     */
    fun buildHomeViewState(): HomeViewState {
        val errorTitle = if (!isDataAvailable()) Keys.of("Error_SomethingWentWrong_Title") else null
        val step1Text = errorTitle?.let { resolveLabel(it) } ?: run {
            val titleKey = stateSource.titleFor(getPrimaryStatus(), !getOperatingState().isInactive(), MelroZaType.HOME)
            if (titleKey != null) resolveLabel(titleKey) else getDefaultTitle()
        }

        val step2Text: DefaultError =
            (if (isDataAvailable()) null else ApplianceStateUpdate(resolveLabel(Keys.of("Error_Config_Body"))))
                ?: stateSource.bodyFor(getPrimaryStatus(), !getOperatingState().isInactive(), MelroZaType.HOME)
                    ?.let { resolveLabel(it) }
                    ?.let { ApplianceStateUpdate(it) }
                ?: getDefaultError()

        return HomeViewState(step1Text, step2Text, getApplianceImageName())
    }

    abstract fun getDescriptionText(): String

    fun getProsenseLabel(prosenseLabel: HealthState): TextKey? {
        // With prosense disabled no label is returned, even while weighing would otherwise be
        // shown.
        if (!getComponentData().prosense().isEnabled) {
            return null
        }
        val label = when (prosenseLabel) {
            HealthState.title -> Keys.of("Weighing_Title")
            HealthState.description -> Keys.of("Status_Care_Weighing")
        }
        // The chosen key is returned only when shouldShowWeighing holds for the current component
        // data and appliance type.
        return if (shouldShowWeighing(getComponentData(), getApplianceType())) label else null
    }

    abstract fun getRemoteControlState(): LockState

    fun getAirDimensionText(): String {
        // An inactive appliance reports the off text without looking at the lock state.
        if (getOperatingState().isInactive()) {
            return getStringResources().stringFor("AirDimension_ApplianceOff")
        }

        val label = when (getRemoteControlState()) {
            LockState.ENABLED -> Keys.of("AirDimension_ApplianceOn")
            LockState.DISABLED,
            LockState.NOT_SAFETY_RELEVANT_ENABLED,
            LockState.TEMPORARY_LOCKED -> Keys.of("AirDimension_ApplianceOff")

            // An unknown lock state shows a dash rather than an on or off text.
            LockState.None -> null
        }

        return label?.let { getStringResources().localize(it) } ?: "-"
    }

    abstract fun getScheduleInfo(): ScheduleInfo

    fun getScheduleText(): String {
        // The delay window can count from the cycle end or from its start, and this picks how the
        // offset is derived.
        val isFinished = getComponentData().delayWindow().countsFromEnd

        // Offsets are in TimeUnit2.STEP units from now: counting from the end subtracts the
        // program duration, otherwise it is added; for example startOffset 60 and duration 90 give
        // 150 steps.
        val offset = if (isFinished)
            getComponentData().delayWindow().endOffset - getComponentData().programDuration()
        else
            getComponentData().delayWindow().startOffset + getComponentData().programDuration()

        val endTime = plusUnits(currentInstant(), offset, TimeUnit2.STEP)

        // Only the day of month is compared, so any end time on a different calendar day uses the
        // Tomorrow key as a format template around the time.
        val day = if (localDateTimeOf(currentInstant()).value.dayOfMonth == localDateTimeOf(endTime).value.dayOfMonth)
            null
        else
            Keys.of("DelayTime_Tomorrow")

        // Counting from the end gives the StartsAround prefix; otherwise the EndsAround prefix is
        // used.
        val timePrefix = if (!isFinished)
            Keys.of("Schedule_EndsAround")
        else
            Keys.of("Schedule_StartsAround")

        val time = getDateTimeFormatter().formatTime(toLocalDateTime(endTime, systemTimeZone()))

        return "${getStringResources().localize(timePrefix)} ${if (day != null) getStringResources().format(day, time) else time}"
    }

    abstract fun isDataAvailable(): Boolean

    fun getDateTimeFormatter(): TimeFormatter {
        return dateTimeFormatter
    }

    fun convertTimeUnit(value: Long, inputTimeUnit: TimeUnit, outputTimeUnit: TimeUnit): Long {
        // Multiplies by the input factor before dividing by the output factor, then truncates to
        // Long; for example value 2 with factors 60 and 1 gives 120.
        return (inputTimeUnit.factor * value / outputTimeUnit.factor).toLong()
    }

    /**
     * Open so subclasses can supply their own alert list; buildHeroViewState places this list in
     * the hero state.
     */
    open fun buildAlerts(): ArrayList<AlertEntry> {
        return listOfSize(2) { getPrimaryStatus() }
    }

    fun getOptionButtonLabel(optionId: ItemId): String? {
        // Only the start and stop time options use the SetUse label; every other option gets Save.
        return if (optionId != OptionKey.StartTime.id && optionId != OptionKey.StopTime.id) {
            resolveLabel(Keys.of("Save_Button"))
        } else {
            resolveLabel(Keys.of("SetUse_Button"))
        }
    }

    fun getLabelResources(): Instruction {
        return labelResources
    }

    abstract fun buildOptionControl(uid: ItemId, defaultLabel: String?, min: Int?): OptionControl

    fun getRemoteAltText(): String {
        return when (getRemoteControlState()) {
            LockState.ENABLED -> getStringResources().stringFor("Alttext_RemoteOn")
            LockState.DISABLED,
            LockState.NOT_SAFETY_RELEVANT_ENABLED,
            LockState.TEMPORARY_LOCKED -> getStringResources().stringFor("Alttext_RemoteOff")

            // An unknown lock state gives an empty alt text, unlike the dash used by
            // getAirDimensionText.
            LockState.None -> ""
        }
    }

    abstract fun getHeaderState(): HeaderState

    fun getStatusDescription(): String? {
        // Dishwashers in delayed start skip the schedule text and go on to the connection check
        // below.
        if (getOperatingState().status == MelroZa.DelayedStart && getApplianceType() != ApplianceType.Dishwasher)
            return getScheduleText()

        // A null label means a connected appliance that is not in a non-dishwasher delayed start
        // has no description.
        val label = when {
            getOperatingState().connectionState == ConnectionState.Disconnected ->
                if (getComponentData().isUnavailable())
                    Keys.of("AirDimension_Unavailable_Body")
                else
                    Keys.of("Status_Offline_Description")
            else -> null
        }

        return if (label != null) resolveLabel(label) else null
    }

    fun isRemoteControlDisabled(): Boolean {
        // True only when the appliance is active, its lock state is NOT_SAFETY_RELEVANT_ENABLED,
        // and it is neither Running nor at EndOfCycle.
        return !getOperatingState().isInactive() && getRemoteControlState() == LockState.NOT_SAFETY_RELEVANT_ENABLED && getOperatingState().status != MelroZa.Running && getOperatingState().status != MelroZa.EndOfCycle
    }

    /**
     * Returns the single lazy localizer, so every string built by this model goes through the same
     * instance.
     */
    override fun getStringResources(): ResourceStrings {
        return localizer
    }

    fun getWifiAltText(linkQualityIndicator: WashQuality): String {
        return when (linkQualityIndicator) {
            WashQuality.Undefined -> getStringResources().stringFor("AltText_Wifi_Disconnected_icon")
            WashQuality.VeryPoor -> getStringResources().stringFor("AltText_Wifi_Weak_Icon")
            WashQuality.Poor -> getStringResources().stringFor("AltText_Wifi_Fair_Icon")
            WashQuality.Good -> getStringResources().stringFor("AltText_Wifi_Good_Icon")
            WashQuality.Excellent,
            WashQuality.VeryGood -> getStringResources().stringFor("AltText_Wifi_Excellent_Icon")
        }
    }

    abstract fun getOptionValueText(optUid: ItemId): String

    fun getStatusText(): String? {
        // Unlike getScheduleText, the raw delay offset is used without adding or subtracting the
        // program duration; for example an end-counting offset of 45 shows the time 45 steps from
        // now with the EndsAt prefix.
        if (getOperatingState().status == MelroZa.DelayedStart) {
            val isFinished = getComponentData().delayWindow().countsFromEnd
            val offset = if (isFinished)
                getComponentData().delayWindow().endOffset
            else
                getComponentData().delayWindow().startOffset

            val endTime = plusUnits(currentInstant(), offset, TimeUnit2.STEP)
            val time = getDateTimeFormatter().formatTime(toLocalDateTime(endTime, systemTimeZone()))

            val day = if (localDateTimeOf(currentInstant()).value.dayOfMonth != localDateTimeOf(endTime).value.dayOfMonth)
                Keys.of("DelayTime_Tomorrow")
            else
                null

            val timePrefix = if (isFinished)
                Keys.of("Schedule_EndsAt")
            else
                Keys.of("Schedule_StartsAt")

            return "${getStringResources().localize(timePrefix)} ${if (day != null) getStringResources().format(day, time) else time}"
        }

        // Checked in order: disconnected, then firmware updating, then off; the first match
        // decides the label.
        val label = when {
            getOperatingState().connectionState == ConnectionState.Disconnected ->
                if (getComponentData().isUnavailable()) Keys.of("Appliance_Unavailable_Header")
                else Keys.of("Status_offline")

            getOperatingState().connectionState == ConnectionState.Updating -> {
                // Comparing with true treats missing firmware info as no update error.
                if (getFirmwareInfo()?.hasUpdateError() == true)
                    Keys.of("Provisioning_Error_Firmware_Header")
                else
                    Keys.of("RVCStatus_FWUpgrade_Title")
            }

            getOperatingState().isOff() -> Keys.of("General_Status_Off")
            else -> null
        }

        return if (label != null) resolveLabel(label) else null
    }

    /**
     * A member extension, so it can only be called inside this class or its subclasses, where it
     * reads this model's operating state.
     */
    fun String.orDashWhenInactive(): String {
        return if (!getOperatingState().isActive()) "-" else this
    }

    override fun resolveLabel(key: TextKey?): String? = getStringResources().localize(key)

    /**
     * Uses isOff rather than the isActive test used by orDashWhenInactive, so the two helpers can
     * disagree for the same state.
     */
    fun dashIfOff(value: String?): String? {
        return if (getOperatingState().isOff()) "-" else value
    }

    abstract fun getStatusLabel(): TextKey?

    abstract fun getStatusInfo(): MelroZaInfo

    fun mapOption(id: ProgramOptionId, option: OptionKey?): OptionViewState {
        // Option mapping is handed entirely to the subclass's OptionMapper.
        return getOptionMapper().map(id, option)
    }

    abstract fun getOptionState(option: ApplianceOption): OptionState

    /**
     * Returns null by default; only subclasses that support picker values override it.
     */
    open fun getOptionPickerValue(option: OptionKey?, items: List<*>?): String? {
        return null
    }

    open fun getComputedOptionValue(option: OptionKey?, items: List<*>?): String? {
        return null
    }

    abstract fun getOptionText(option: ApplianceOption): String

    abstract fun getUnitLabel(label: String): String

    open fun getComputedParameterList(
        computedParameterId: String?,
        selectedComputedParameterId: String,
    ): List<ComputedParameter> {
        // At most one parameter is returned: the first whose id matches the selected id, or an
        // empty list when none matches.
        val selected = getComputedParameters(computedParameterId).firstOrNull { it.id == selectedComputedParameterId }

        return if (selected != null) listOf(selected) else emptyList()
    }

    override fun getAppEventBus(): HealthStateBus {
        // Looks up the current event bus on each call instead of holding a reference.
        return currentEventBus()
    }

    open fun getRouterNavigationText(route: ApplianceRoute): RouterText {
        // Only the expanded, program and picker routes get snackbar and error texts; all other
        // routes get two empty strings.
        return when (route) {
            ApplianceRoute.ExpandedView,
            ApplianceRoute.ProgramView,
            ApplianceRoute.PickerView -> RouterText(
                resolveLabel(Keys.of("GaltaZa_Snackbar")),
                resolveLabel(Keys.of("Error_SomethingWentWrong_Title"))
            )

            else -> RouterText("", "")
        }
    }

    fun getUnavailableBody(): List<TextKey>? {
        // Three outcomes: null when the appliance is not disconnected, an empty list when it is
        // disconnected but not unavailable, and the unavailable body key when it is disconnected
        // and unavailable.
        if (getOperatingState().connectionState == ConnectionState.Disconnected) {
            return if (getComponentData().isUnavailable()) {
                listOf(Keys.of("AirDimension_Unavailable_Body"))
            } else {
                emptyList()
            }
        }
        return null
    }

    abstract fun getErrorBodyText(): String

    abstract fun getCollapsedHeaderState(): HeaderState

    abstract fun getDefaultError(): DefaultError

    abstract fun getFooterItem(route: ApplianceRoute): FooterItem

    abstract fun getDefaultTitle(): String
}
