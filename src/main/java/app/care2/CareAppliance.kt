package app.care2

import app.alerts.ReportComponent
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance13.ApplianceModel
import app.data.mapper.ApplianceDataMapper
import app.internal.MelroZaModel
import app.optimistic.ApplianceRepository
import app.solronix.SolroNixEntity
import app.solronix.state
import app.viewmapper.ViewMapperScreen
import appliance.state.LockState
import appliance.state.MelroZa
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import location.LocationEntity

/**
 * A dishwasher, washer or tumble dryer of the user's account, as the care screens control it: its
 * identity and the state the cloud reports for it ([reported]: each reported property under its path,
 * nested objects joined with "/", e.g. "userSelections/programUID").
 *
 * The tree's care models of these three types (the DishwasherAppliance / TumbleDryerAppliance data
 * classes over the components manager, the state machine and the resources of
 * app/laundry2/ProgramFactory.kt) are from other versions of the program: their resources extend
 * app.internal.MelroZaModel2 and MelroZaModel3 where the care model reads app.internal.MelroZaModel,
 * and no ApplianceModel of them exists, so app.care2.SolroNixMapper builds none of them. This is the
 * plainest working form of that model: SolroNixMapper builds it where it builds no
 * other ([of]), and [CareApplianceModel] is its ApplianceModel form.
 */
data class CareAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: LocalDateTime,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    val reported: Map<String, Any?>,
) : Appliance(), appliances.MenuAppliance, capabilities.WifiCapable, capabilities.SoftPlusCapable,
    capabilities.SoundsCapable, appliances.ExtraRinseTabsAppliance, app.elneto.HasCalneTec2,
    app.elneto.StatusProvider2 {

    /** The reported value at [path] ("a/b"); null where the appliance reports none. */
    fun value(path: String): Any? = reported[path]

    /** This appliance with the socket's [metrics] applied: each metric's value (JSON text) under its path. */
    fun withMetrics(metrics: List<app.socket2.MetricsEntity>): CareAppliance = copy(reported = LinkedHashMap(reported).also { into ->
        metrics.forEach { metric ->
            val element = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(metric.value) }.getOrElse { JsonPrimitive(metric.value) }
            flatten(metric.name, element, into)
        }
    })

    /** The reported value at [path] as text; null where there is none. */
    fun text(path: String): String? = value(path)?.toString()

    /** The appliance's state ("READY_TO_START", "RUNNING" ...). */
    val applianceState: MelroZa get() = MelroZa.fromValue(text(APPLIANCE_STATE) ?: "") ?: MelroZa.Unknown

    /** The selected program. */
    val program: String? get() = text(PROGRAM)

    /** The phase of the running cycle. */
    val cyclePhase: String? get() = text(CYCLE_PHASE)

    /** The seconds the running cycle has left. */
    val timeToEnd: Long get() = (value(TIME_TO_END) as? Number)?.toLong() ?: 0L

    /** The door's state ("OPEN", "CLOSED"). */
    val doorState: String? get() = text(DOOR_STATE)

    /** Whether the appliance takes commands from the app (remote control enabled). */
    val isRemoteControlEnabled: Boolean get() = text(REMOTE_CONTROL)?.startsWith("ENABLED") == true

    override fun applianceState(): Any? = applianceState

    // The appliance as its meatball menu (app.ui.mapping.WelveMexBuilder) reads it: a feature per
    // setting it reports (the top-level reported properties), the delayed start where it reports one.
    override fun features(): appliances.MenuFeatures = appliances.MenuFeatures(
        reported.keys.filter { '/' !in it }.map { appliances.MenuFeature(it) },
        delayedStart = if (reported.containsKey(START_TIME)) appliances.MenuFeature(START_TIME) else null,
    )
    override fun state(): appliances.MenuApplianceState = appliances.MenuApplianceState(reported.filterValues { it != null }.mapValues { it.value!! })
    override fun modelInfo(): String? = calneTec?.model
    override fun hasProgramPersonalisation(): Boolean = false
    override fun hasRestoreDefaults(): Boolean = false
    override fun wifiSetting(): capabilities.WifiSetting = capabilities.WifiSetting(value(WIFI_ALWAYS_ON) == true)
    override fun softPlusDefault(): appliances.ToggleSetting = appliances.ToggleSetting(value(SOFT_PLUS) == true)
    override fun sounds(): appliances.ChoiceSetting = appliances.ChoiceSetting(selected = text(END_OF_CYCLE_SOUND)?.let { appliances.SettingChoice(it) })
    override val waterHardness: app.elneto.WaterHardnessContainer
        get() = app.elneto.WaterHardnessContainer(null, null, app.elneto.WaterHardness.fromName(text(WATER_HARDNESS)),
            choices(WATER_HARDNESS).mapNotNull { app.elneto.WaterHardness.fromName(it) }, false, true, null, {})
    // The levels by name, as the tree's display brightness settings read them (ProgramHelpers.createDisplayBrightnessSettings).
    override val status: app.elneto.DisplayBrightnessContainer
        get() = app.elneto.DisplayBrightnessContainer(null, app.elneto.BrightnessLevelLookup.findByName(text(DISPLAY_BRIGHTNESS)),
            choices(DISPLAY_BRIGHTNESS).mapNotNull { app.elneto.BrightnessLevelLookup.findByName(it) }, true)
    override fun extraRinse(): appliances.RequiredChoiceSetting =
        appliances.RequiredChoiceSetting(choices(EXTRA_RINSE).map { appliances.SettingChoice(it) }, appliances.SettingChoice(text(EXTRA_RINSE).orEmpty()))

    /**
     * The values the property [path] takes, as the care setting screens read them: the appliance's
     * capabilities that they fetched (CareApplianceCapabilities), through CareRules.choices; none
     * before they are fetched.
     */
    fun choices(path: String): List<String> =
        CareApplianceCapabilities.fetched[id]?.let { app.care.control.CareRules.choices(it)[path] }.orEmpty()

    companion object {
        const val APPLIANCE_STATE = "applianceState"
        const val PROGRAM = "userSelections/programUID"
        const val CYCLE_PHASE = "cyclePhase"
        const val TIME_TO_END = "timeToEnd"
        const val DOOR_STATE = "doorState"
        const val REMOTE_CONTROL = "remoteControl"
        const val EXECUTE_COMMAND = "executeCommand"
        const val USER_SELECTIONS = "userSelections"
        const val START_TIME = "startTime"
        const val WATER_HARDNESS = "waterHardness"
        const val DISPLAY_BRIGHTNESS = "displayBrightness"
        const val WIFI_ALWAYS_ON = "networkInterfaceAlwaysOn"
        const val SOFT_PLUS = "defaultSoftPlus"
        const val END_OF_CYCLE_SOUND = "endOfCycleSound"
        const val EXTRA_RINSE = "defaultExtraRinse"

        /** The care types this model serves. */
        fun serves(type: ApplianceType): Boolean = type.isWasher() || type.isDryer() || type.isDishwasher()

        /** The appliance of [entity] with its product info [info]; null for an entity without an id or of another type. */
        fun of(entity: SolroNixEntity?, info: CalneTec?): CareAppliance? {
            val id = entity?.applianceId ?: return null
            val type = ApplianceType.resolve(entity.applianceData?.type)
            if (!serves(type)) return null
            val reported = LinkedHashMap<String, Any?>()
            entity.properties?.state?.reportedComponents.orEmpty().forEach { component: ReportComponent ->
                flatten(component.label(), component.payload, reported)
            }
            return CareAppliance(
                id = id,
                name = entity.applianceData?.name.orEmpty(),
                type = type,
                created = entity.applianceData?.created ?: app.dates.DefaultDates.UNSET,
                calneTec = info,
                connectionState = ConnectionState.parse(entity.connectionState),
                reported = reported,
            )
        }

        /** Puts [value] under [path] into [into]; an object's members go under "path/member". */
        fun flatten(path: String, value: Any?, into: MutableMap<String, Any?>) {
            when (value) {
                is JsonObject -> value.forEach { (key, member) -> flatten("$path/$key", member, into) }
                is Map<*, *> -> value.forEach { (key, member) -> flatten("$path/$key", member, into) }
                is JsonElement -> into[path] = plain(value)
                else -> into[path] = value
            }
        }

        /** A JSON value as a plain value: text, number, Boolean, list or null. */
        fun plain(element: JsonElement): Any? = when (element) {
            JsonNull -> null
            is JsonPrimitive -> if (element.isString) element.content else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
            is JsonArray -> element.map { plain(it) }
            is JsonObject -> element.mapValues { plain(it.value) }
        }
    }
}

/**
 * A [CareAppliance] as the [ApplianceModel] that the care screens and their use cases read (the
 * appliance's Kotlin properties clash with ApplianceModel's getters, so it cannot be one itself; see
 * app.appliance13.WasherDryerApplianceModel). It has no care resources, screen mapper or components
 * manager of the other versions' shape: those read null. Its capabilities are those the care screens
 * fetched for it ([CareApplianceCapabilities]).
 */
class CareApplianceModel(val appliance: CareAppliance) : ApplianceModel {
    override fun getId(): String = appliance.id
    override fun getName(): String = appliance.name
    override fun getType(): ApplianceType = appliance.type
    override fun getLabel(): String = appliance.pnc() ?: ""
    override fun isOnline(): Boolean = appliance.connectionState == ConnectionState.Connected
    override fun getCapabilities(): ViewMapperScreen? = CareApplianceCapabilities.of(appliance.id, appliance.reported)
    override fun isReady(): Boolean = appliance.applianceState == MelroZa.ReadyToStart
    override fun getDataMapper(): ApplianceDataMapper? = null
    override fun getWarnings(): MelroZa = appliance.applianceState
    override fun getLocation(): MelroZaModel? = null
    override fun isEnabled(): Boolean = isOnline()
    override fun getSchedule(): ConnectionState = appliance.connectionState
    override fun getProperties(): Map<*, *> = appliance.reported
    override fun isActive2(): Boolean = appliance.applianceState in listOf(MelroZa.Running, MelroZa.Paused, MelroZa.DelayedStart)
    override fun isRemote(): Boolean = appliance.isRemoteControlEnabled
    override fun getRepository(): ApplianceRepository? = null
    override fun getModelCode(): String = appliance.calneTec?.modelCode ?: appliance.type.code
    override fun getStatus2(): MelroZa = appliance.applianceState
    override fun isVisible(): Boolean = true
    override fun getProgram(): LockState = if (appliance.isRemoteControlEnabled) LockState.ENABLED else LockState.DISABLED
    override fun withSettings(location: LocationEntity): ApplianceModel = this
    override fun isSelected(): Boolean = false
    override fun isSupported(): Boolean = true
    override fun isFavorite(): Boolean = false
    override fun isConnected(): Boolean = isOnline()
    override fun isPaired(): Boolean = true
    override fun isPremium(): Boolean = false
    override fun isUpdating(): Boolean = false
    override fun isLocked(): Boolean = !appliance.isRemoteControlEnabled
    override fun isOwned(): Boolean = appliance.isOwner
    override fun getHistory(): java.util.LinkedHashMap<*, *> = java.util.LinkedHashMap<Any, Any>()

    override fun equals(other: Any?): Boolean = other is CareApplianceModel && other.appliance == appliance
    override fun hashCode(): Int = appliance.hashCode()
    override fun toString(): String = "CareApplianceModel(appliance=$appliance)"
}
