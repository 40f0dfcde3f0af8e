package app.appliance32

import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance17.ControlCommand
import app.optimistic.UiUpdateStrategy
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.filter.Temperature
import app.fridge.CavityDetails
import app.fridge.FridgeEntityV2
import account.model.TemperatureUnit
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance30.ApplianceRepository
import app.caldatia.getAlertList
import app.caldatia.getLinkQuality
import app.fridge.state.FridgeStateMapper
import app.fridge.state.region
import app.fridge.state.servicePointId
import app.fridge.state.FridgeAppliance as fridgeOf
import app.optimistic.UpdateSource
import app.ui10.isMDR4NorthAmerica
import componentvalue.EcpApplianceComponent
import org.koin.core.context.GlobalContext
import componentvalue.DataSource
import componentvalue.OptionKey
import app.capabilities.cache.CapabilitiesRepository
import app.core2.UpdateApplianceFromModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * The fridge of the cloud's appliance list (app.fridge.FridgeEntityV2, the entity the list reads for the
 * fridge types: reported "fridge" and "freezer" objects and flat values) as the components the tree's fridge
 * mapper (app.fridge.state.FridgeStateMapper) reads (app.fridge2.FridgeEntity). The tree gives no relation of
 * the two forms' names; each reported value goes to the component whose name matches it:
 * fridge.x -> chillCavityX, freezer.x -> freezerCavityX (targetTemperatureC -> ...TargetTempC, fastMode ->
 * ...BoostMode, doorState -> ...DoorStateValue), airFilterX / waterFilterX -> fridgeAirFilterX /
 * fridgeWaterFilterX, digitalDrinksChill -> digitalChillDrinks, the others under their own name.
 */

/**
 * The fridge of [entity] as [mapper] builds one from its components (FridgeStateMapper.withEntity's steps, over
 * [fridgeComponentsOf]), each cavity given a target temperature range ([withTemperatureRanges]); null where
 * the entity names no appliance or model.
 */
fun fridgeFromEntity(mapper: FridgeStateMapper, entity: FridgeEntityV2, calneTec: CalneTec?): FridgeAppliance? {
    val id = entity.applianceId ?: return null
    val data = entity.applianceData ?: return null
    listFridgeIds += id
    val type = ApplianceType.fromValue(data.type)
    val components = fridgeComponentsOf(entity)
    val manager = GlobalContext.get().get<ApplianceRepository>().createComponentsManager(id, type, null, components)
    components.forEach { manager.mapByUpdate(it, UpdateSource.DataFromApi) }
    @Suppress("UNCHECKED_CAST")
    val map = manager.getComponents() as Map<String, EcpApplianceComponent>
    val fridge = fridgeOf(
        fdNumber = id,
        modelNumber = data.model ?: "",
        applianceType = type,
        nickName = data.name ?: "",
        calneTec = calneTec,
        connectionState = ConnectionState.fromValue(entity.connectionState),
        applianceState = FridgeStateMapper.getApplianceState(map),
        remoteControl = FridgeStateMapper.getRemoteControl(map),
        componentsManager = manager,
        alertList = map.getAlertList(),
        chillCavity = mapper.getChillCavity(map, calneTec),
        freezerCavity = mapper.getFreezerCavity(map, calneTec),
        middleDrawerCavity = mapper.getMidDrawerCavity(map, calneTec),
        iceMaker = mapper.getIceMaker(map),
        airFilter = FridgeStateMapper.getAirFilter(map, calneTec),
        waterFilter = FridgeStateMapper.getWaterFilter(map, calneTec.isMDR4NorthAmerica()),
        chillDrinksData = FridgeStateMapper.getChillDrinks(map),
        isChildLockActive = FridgeStateMapper.getChildLock(map),
        isUiLockMode = FridgeStateMapper.getUiLockMode(map),
        isEnergySavingModeActive = FridgeStateMapper.getEnergySavingMode(map),
        restMode = FridgeStateMapper.getRestMode(map),
        keySoundTone = FridgeStateMapper.getKeySoundTone(map),
        vacationMode = FridgeStateMapper.getVacationHolidayMode(map),
        sabbathModeState = FridgeStateMapper.getSabbathMode(map),
        accentLightState = FridgeStateMapper.getAccentLight(map),
        preferredTemperatureUnit = if (calneTec.region == "NORTH_AMERICA") TemperatureUnit.Fahrenheit else TemperatureUnit.Celsius,
        recentMidDrawerFoodProgram = mapper.getMidDrawerFoodProgram(map),
        midDrawerFoodProgramDurationInSeconds = FridgeStateMapper.getFoodProgramDuration(components, -1L),
        factoryResetAllowed = FridgeStateMapper.isFactoryResetWritable(map),
        linkQuality = map.getLinkQuality(),
        servicePointId = calneTec.servicePointId,
    )
    FridgeStateMapper.publishUiActions(manager, fridge)
    return withTemperatureRanges(fridge)
}

/** The reported values of [entity] as components named as the fridge mapper reads them. */
fun fridgeComponentsOf(entity: FridgeEntityV2): ArrayList<ReportComponent> {
    val r = entity.properties?.reported ?: return ArrayList()
    val list = ArrayList<ReportComponent>()
    val root = DataSource.Root.value
    fun text(key: OptionKey, value: String?) { if (value != null) list.add(StringComponent(key.key, value, root)) }
    fun text(key: String, value: String?) { if (value != null) list.add(StringComponent(key, value, root)) }
    fun number(key: OptionKey, value: Double?) { if (value != null) list.add(DoubleComponent(key.key, value, root)) }
    fun whole(key: OptionKey, value: Int?) { if (value != null) list.add(IntegerComponent(key.key, value, root)) }
    fun flag(key: OptionKey, value: Boolean?) { if (value != null) list.add(BooleanComponent(key.key, value, root)) }
    fun cavity(c: CavityDetails?, state: OptionKey, boost: OptionKey, boostTime: OptionKey, door: OptionKey, tempC: OptionKey, tempF: OptionKey) {
        c ?: return
        text(state, c.applianceState)
        text(boost, c.fastMode)
        whole(boostTime, c.fastModeTimeToEnd)
        text(door, c.doorState)
        number(tempC, c.targetTemperatureC)
        number(tempF, c.targetTemperatureF)
    }
    text(OptionKey.ApplianceState, r.applianceState)
    text(OptionKey.RemoteControl, r.remoteControl)
    cavity(r.fridge, OptionKey.ChillCavityApplianceState, OptionKey.ChillCavityBoostMode, OptionKey.ChillCavityBoostModeTime,
        OptionKey.ChillCavityDoorStateValue, OptionKey.ChillCavityTargetTempC, OptionKey.ChillCavityTargetTempF)
    cavity(r.freezer, OptionKey.FreezerCavityApplianceState, OptionKey.FreezerCavityBoostMode, OptionKey.FreezerCavityBoostModeTime,
        OptionKey.FreezerCavityDoorStateValue, OptionKey.FreezerCavityTargetTempC, OptionKey.FreezerCavityTargetTempF)
    flag(OptionKey.UI2LockMode, r.ui2LockMode)
    text(OptionKey.VacationHolidayMode, r.vacationHolidayMode)
    text("energySavingMode", r.energySavingMode)
    text(OptionKey.FridgeAirFilterState, r.airFilterState)
    whole(OptionKey.FridgeAirFilterLifeTime, r.airFilterLifeTime)
    text(OptionKey.FridgeWaterFilterState, r.waterFilterState)
    whole(OptionKey.FridgeWaterFilterLifeTime, r.waterFilterLifeTime)
    text(OptionKey.FridgeWaterFilterType, r.waterFilterType)
    text(OptionKey.DigitalChillDrinks, r.digitalDrinksChill)
    return list
}

/**
 * The values that the fridge's [capabilities] give as constants, as the components the fridge mapper reads: each filter
 * capability's "default" (airFilterLifeTimeChangeThreshold, the air filter's longest life -> fridgeAirFilterLifeTimeChangeThreshold,
 * its buy threshold, the water filter's ...), named as [fridgeComponentsOf] names the list's values. FridgeStateMapper.withOrigin
 * puts them among the fridge's components with its capabilities.
 */
fun fridgeCapabilityComponents(capabilities: app.capabilities.Capabilities): List<ReportComponent> =
    capabilities.entries.mapNotNull { (name, entry) ->
        val default = ((entry as? kotlinx.serialization.json.JsonObject)?.get("default") as? kotlinx.serialization.json.JsonPrimitive)
            ?.content?.toDoubleOrNull()?.toInt()
        if (default == null || !(name.startsWith("airFilter") || name.startsWith("waterFilter"))) null
        else IntegerComponent("fridge" + name.replaceFirstChar { it.uppercase() }, default, DataSource.Root.value)
    }

/** The ids of the fridges built from the list's entity ([fridgeFromEntity]). */
private val listFridgeIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

/** Whether [fridge] was built from the list's entity (its components are named as [fridgeComponentsOf] names them). */
fun isListFridge(fridge: FridgeAppliance): Boolean = fridge.id in listFridgeIds

/** The range of a cavity's target temperature where its components and its fridge's capabilities give none (placeholders, °C). */
internal val chillRangePlaceholder = 2.0..8.0
internal val freezerRangePlaceholder = -23.0..-13.0

/** The capabilities documents of the fridges, as the cloud's text gives them ([loadFridgeCapabilities]), by the fridge's id. */
private val capabilityDocuments: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()

/**
 * Once the list's capabilities are in (LoadCapabilitiesDone), each fridge among [appliances] takes its compartments' target
 * temperature ranges from its capabilities (GET /appliance/api/v2/appliances/{id}/capabilities, through the app's
 * CapabilitiesRepository, as the dehumidifiers take theirs): read from the document's text, as the parsed document keeps no
 * number of a compartment's "targetTemperatureC" (CapabilityParser reads an object with a "step" below it as state groups).
 * A fridge whose document the cloud does not give keeps its ranges.
 */
internal suspend fun loadFridgeCapabilities(appliances: List<Any?>?, out: FlowCollector<Action2>) {
    val repository = GlobalContext.getOrNull()?.getOrNull<CapabilitiesRepository>() ?: return
    for (fridge in appliances.orEmpty().filterIsInstance<FridgeAppliance>()) {
        val text = repository.capabilitiesOf(fridge.id, fridge)?.stringCapabilitiesMap ?: continue
        capabilityDocuments[fridge.id] = runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrNull() ?: continue
        out.emit(UpdateApplianceFromModel(fridgeWithValues(fridge, emptyList(), UpdateSource.DataFromApi)))
    }
}

/**
 * [fridge] with each cavity whose components give no target temperature range given the one of its fridge's capabilities
 * (their "fridge" or "freezer" object's "targetTemperatureC": min, max and step), else the placeholder one.
 */
fun withTemperatureRanges(fridge: FridgeAppliance): FridgeAppliance =
    fridge.copy(
        chillCavity = fridge.chillCavity?.withRange(capabilityDocuments[fridge.id]?.get("fridge"), chillRangePlaceholder),
        freezerCavity = fridge.freezerCavity?.withRange(capabilityDocuments[fridge.id]?.get("freezer"), freezerRangePlaceholder),
    )

private fun FridgeCavity.withRange(capabilities: JsonElement?, placeholder: ClosedFloatingPointRange<Double>): FridgeCavity {
    val t = temperatureData
    if (t.maxTemperature.celsius > t.minTemperature.celsius) return this
    val option = (capabilities as? JsonObject)?.get("targetTemperatureC") as? JsonObject
    fun number(name: String) = (option?.get(name) as? JsonPrimitive)?.content?.toDoubleOrNull()
    val min = number("min")
    val max = number("max")
    val range = if (min != null && max != null && max > min) min..max else placeholder
    fun f(c: Double) = c * 9 / 5 + 32
    return copy(
        temperatureData = t.copy(
            maxTemperature = Temperature(range.endInclusive, f(range.endInclusive)),
            minTemperature = Temperature(range.start, f(range.start)),
            temperatureStep = t.temperatureStep.coerceAtLeast(number("step")?.toInt() ?: 1),
        ),
    )
}

/**
 * [fridge] after the cloud took [commands]: each optimistic command's value (ControlCommand.processCommandType)
 * goes into the fridge's components as the app's own change (UpdateSource.UIActions, kept until the appliance
 * reports otherwise), and the cavities, filters, modes and the drinks timer are read from them again as the mapper reads them.
 */
fun fridgeWithCommands(fridge: FridgeAppliance, commands: List<ControlCommand>): FridgeAppliance =
    fridgeWithValues(
        fridge,
        commands.filter { it.processCommandType == UiUpdateStrategy.Optimistic }.map { it.commandId to it.commandValue },
        UpdateSource.UIActions,
    )

/**
 * [fridge] after the socket's [metrics] (app.socket2.MetricsEntity: a reported property's name and its value as
 * JSON text): each value goes into the fridge's components as the appliance's report
 * (UpdateSource.DataFromWebSocketMessage), under the component name of [fridgeComponentsOf]'s relation where
 * the metric is named in the list's form ("fridge/targetTemperatureC"), and the fridge is read again.
 */
fun fridgeWithMetrics(fridge: FridgeAppliance, metrics: List<*>): FridgeAppliance =
    fridgeWithValues(
        fridge,
        metrics.filterIsInstance<app.socket2.MetricsEntity>()
            .filter { it.value != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565" }
            .map { componentNameOf(it.name) to metricValueOf(it.value) },
        UpdateSource.DataFromWebSocketMessage,
    )

/** A reported property's name in the list's form as its component's name (the relation of [fridgeComponentsOf]). */
private fun componentNameOf(name: String): String {
    val parts = name.split('/')
    val cavity = when (parts.first()) { "fridge" -> "chillCavity"; "freezer" -> "freezerCavity"; else -> null }
    if (cavity == null || parts.size < 2) return when (name) {
        "airFilterState", "airFilterLifeTime", "waterFilterState", "waterFilterLifeTime", "waterFilterType" ->
            "fridge" + name.replaceFirstChar { it.uppercase() }
        "ui2LockMode" -> OptionKey.UI2LockMode.key
        "digitalDrinksChill" -> OptionKey.DigitalChillDrinks.key
        else -> name
    }
    val field = when (val f = parts.last()) {
        "targetTemperatureC" -> "TargetTempC"
        "targetTemperatureF" -> "TargetTempF"
        "fastMode" -> "BoostMode"
        "fastModeTimeToEnd" -> "BoostModeTime"
        "doorState" -> "DoorStateValue"
        else -> f.replaceFirstChar { it.uppercase() }
    }
    return cavity + field
}

/** A metric's value as the component it makes: a whole number, a number, a flag or a text. */
private fun metricValueOf(text: String): Any? {
    val json = runCatching { kotlinx.serialization.json.Json.parseToJsonElement(text) }.getOrNull() as? kotlinx.serialization.json.JsonPrimitive
        ?: return text
    if (json.isString) return json.content
    json.content.toIntOrNull()?.let { return it }
    json.content.toDoubleOrNull()?.let { return it }
    json.content.toBooleanStrictOrNull()?.let { return it }
    return json.content
}

/** A number or flag as the text a text component holds ("1", "5.5", "true"). */
private fun textOf(value: Any): String = if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()

/**
 * [fridge] with [values] (component name to value) put into its components as coming from [source] (a value for a
 * text component as text), read again as the mapper reads them.
 */
private fun fridgeWithValues(fridge: FridgeAppliance, values: List<Pair<String, Any?>>, source: UpdateSource): FridgeAppliance {
    val manager = fridge.componentsManager
    val root = DataSource.Root.value
    @Suppress("UNCHECKED_CAST")
    val current = manager.getComponents() as Map<String, EcpApplianceComponent>
    for ((name, reported) in values) {
        // A value keeps the kind its component has: a text component (a mode, a boost's "1"/"0") stays text.
        val value = if (current[name]?.getCurrentValue() is String && (reported is Number || reported is Boolean)) textOf(reported) else reported
        val component = when (value) {
            is Int -> IntegerComponent(name, value, root)
            is Number -> DoubleComponent(name, value.toDouble(), root)
            is Boolean -> BooleanComponent(name, value, root)
            null -> continue
            else -> StringComponent(name, value.toString(), root)
        }
        manager.mapByUpdate(component, source)
    }
    @Suppress("UNCHECKED_CAST")
    val map = manager.getComponents() as Map<String, EcpApplianceComponent>
    val mapper = GlobalContext.get().get<FridgeStateMapper>()
    val calneTec = fridge.calneTec
    return withTemperatureRanges(
        fridge.copy(
            chillCavity = mapper.getChillCavity(map, calneTec),
            freezerCavity = mapper.getFreezerCavity(map, calneTec),
            airFilter = FridgeStateMapper.getAirFilter(map, calneTec) as app.ui10.FridgeUtils?,
            waterFilter = FridgeStateMapper.getWaterFilter(map, calneTec.isMDR4NorthAmerica()),
            vacationMode = FridgeStateMapper.getVacationHolidayMode(map),
            uiLockState = FridgeStateMapper.getChildLock(map),
            ui2LockState = FridgeStateMapper.getUiLockMode(map),
            isEcoModeOn = FridgeStateMapper.getEnergySavingMode(map),
            restModeState = FridgeStateMapper.getRestMode(map),
            sabbathMode = FridgeStateMapper.getSabbathMode(map),
            // A digital timer is the timer service's, not the fridge's: a change the fridge reports keeps it.
            chillDrinksData = fridge.chillDrinksData?.takeIf { it.isDigital } ?: FridgeStateMapper.getChillDrinks(map) ?: fridge.chillDrinksData,
        ),
    )
}
