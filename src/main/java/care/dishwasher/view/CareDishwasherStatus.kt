package care.dishwasher.view

import app.alerts.AlertEntry
import app.api.Keys
import app.api.TextKey
import app.appliance.capability.ApplianceOption
import app.appliance.model.ApplianceType
import app.appliance.operating.OperatingState
import app.appliance.operating.OptionState
import app.dishwasher.CareDishwasherResources
import app.firmware.FirmwareInfo
import app.home2.ApplianceRoute
import app.home2.BannerState
import app.home2.ComputedParameter
import app.home2.DefaultError
import app.home2.FooterItem
import app.home2.HeaderState
import app.home2.MelroZaInfo
import app.home2.OptionControl
import app.home2.OptionViewState
import app.home2.ScheduleInfo
import app.internal.ApplianceDisconnect
import app.internal.CycleData
import app.internal.ItemId
import app.internal.MelroZaModel
import app.internal.MelroZaType
import app.internal.OptionMapper
import app.internal.ProgramBuilder
import app.screens2.SettingsScreens3
import app.setup.ViewType
import appliance.state.LockState
import capability.ApplianceCode

/**
 * Adapter: the dishwasher's care model ([CareDishwasherResources], of the property shape
 * app.internal.MelroZaModel2) as the [MelroZaModel] that its screen mapper hands out
 * (app.viewmapper.ViewMapperScreen.getStatus) and its option builder reads. Each reading is handed on to
 * the dishwasher's own one; a dishwasher value of another type is wrapped in the care screens' type
 * (the small classes below). Where the dishwasher's model has no such reading (its header states, its
 * schedule, an option's state), the care screens get the plain "none" of that type.
 */
class CareDishwasherStatus(val resources: CareDishwasherResources) :
    MelroZaModel(DishwasherAlertTexts(resources.stateSource), resources.statuses) {

    override fun getOperatingState(): OperatingState = OperatingState(
        status = resources.operatingState.status,
        connectionState = resources.operatingState.connectionState,
        hasConnectionIssue = false,
    )

    override fun getApplianceName(): String = resources.applianceName

    override fun getApplianceType(): ApplianceType = resources.applianceType

    override fun getFirmwareInfo(): FirmwareInfo? = resources.firmwareInfo?.let { DishwasherFirmware }

    override fun getComputedParameters(programId: String?): List<ComputedParameter> =
        resources.getComputedParameters(programId ?: "").mapIndexed { index, item -> DishwasherTimeParameter(index.toString(), item) }

    override fun getComponentData(): CycleData = resources.componentData

    override fun getBannerState(): BannerState = DishwasherBanner(resources.bannerState)

    override fun getProgramName(): String = resources.programName

    /** The dishwasher's model gives no subtitle of its own. */
    override fun getSubtitle(): String = ""

    override fun getOptionMapper(): OptionMapper = OptionMapper { id, option ->
        DishwasherOptionView(id, option?.key, resources.getOptionValueText(ApplianceCode(id)))
    }

    override fun getProgramSettings(): SettingsScreens3 = SettingsScreens3

    /** The text of the program-done sound setting, the dishwasher's one descriptive text. */
    override fun getDescriptionText(): String = resources.programDoneSoundText

    override fun getRemoteControlState(): LockState = resources.remoteControlState

    override fun getScheduleInfo(): ScheduleInfo = NoSchedule

    override fun isDataAvailable(): Boolean = resources.isDataAvailable

    override fun buildOptionControl(uid: ItemId, defaultLabel: String?, min: Int?): OptionControl =
        DishwasherOptionControl(resources.buildOptionControl(ApplianceCode(uid), defaultLabel ?: "", min))

    override fun getHeaderState(): HeaderState = NoHeader

    override fun getOptionValueText(optUid: ItemId): String = resources.getOptionValueText(ApplianceCode(optUid))

    override fun getStatusLabel(): TextKey? = resources.actionButtonText

    override fun getStatusInfo(): MelroZaInfo = DishwasherStatusInfo(resources.statusInfo)

    override fun getOptionState(option: ApplianceOption): OptionState = NoOptionState

    /**
     * The option's text: the text of its component's key (as the dishwasher's option rows
     * read it); an option that is no component gives no text.
     */
    override fun getOptionText(option: ApplianceOption): String =
        (option as? options.ApplianceOption)?.let { resolveLabel(Keys.keyOf(it.key)) }.orEmpty()

    override fun getUnitLabel(label: String): String = resources.getUnitLabel(label)

    override fun getErrorBodyText(): String = resources.errorBodyText

    override fun getCollapsedHeaderState(): HeaderState = NoHeader

    override fun getDefaultError(): DefaultError = DishwasherError(resources.defaultError)

    override fun getFooterItem(route: ApplianceRoute): FooterItem = FooterNote(resources.getFooterItem(route))

    override fun getDefaultTitle(): String = resources.somethingWentWrongText
}

/**
 * The dishwasher's alert texts ([ProgramBuilder]) as the care model reads them: the hero card takes the
 * long texts, the home card the short ones.
 */
class DishwasherAlertTexts(private val texts: ProgramBuilder) : ApplianceDisconnect {
    override fun hasAlert(statuses: List<AlertEntry>): Boolean = statuses.any { texts.supports(it) }

    override fun isBlocking(status: AlertEntry): Boolean = texts.isBlocking(status)

    override fun titleFor(status: AlertEntry, isOn: Boolean, type: MelroZaType): TextKey? =
        texts.title(status, isOn, viewTypeOf(type))

    override fun bodyFor(status: AlertEntry, isOn: Boolean, type: MelroZaType): TextKey? =
        texts.body(status, isOn, viewTypeOf(type))

    private fun viewTypeOf(type: MelroZaType): ViewType = when (type) {
        MelroZaType.HERO -> ViewType.LONG
        MelroZaType.HOME -> ViewType.SHORT
    }
}

/** The dishwasher reports its board (firmware.BoardInfo), but no failed update. */
object DishwasherFirmware : FirmwareInfo {
    override fun hasUpdateError(): Boolean = false
}

/** One computed time of the dishwasher's program ([item]), under its place in the list as its id. */
data class DishwasherTimeParameter(override val id: String, val item: viewdata.TimeItem) : ComputedParameter

/** The dishwasher's banner card. */
data class DishwasherBanner(val card: viewdata.FeedCard) : BannerState

/** The dishwasher's status text. */
data class DishwasherStatusInfo(val info: app.display.CommandType) : MelroZaInfo

/** The dishwasher's error text. */
data class DishwasherError(val body: app.ui10.StatusBody) : DefaultError

/** One option value control of the dishwasher. */
data class DishwasherOptionControl(val option: viewdata.ValueOption) : OptionControl

/** The view of the program option [id] (component [key]): its value text. */
data class DishwasherOptionView(val id: String, val key: String?, val text: String) : OptionViewState

/** No header state: the dishwasher's model has none. */
object NoHeader : HeaderState

/** No schedule: the dishwasher's model has none. */
object NoSchedule : ScheduleInfo

/** No option state: the dishwasher's model has none. */
object NoOptionState : OptionState
