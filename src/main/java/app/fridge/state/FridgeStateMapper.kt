/*
 * Turns a fridge's component values into FridgeAppliance state, from three inputs: a capabilities
 * update (withOrigin), an API entity (withEntity) and a batch of websocket metric lines
 * (withLines). Each entry point first gets a components manager up to date, either newly created
 * or updated in place, and reads its component map back. It then rebuilds every cavity, filter,
 * mode and lock through the shared getters in the class and its companion object. The manager must
 * be updated before getComponents() is read, or the getters see stale values. Every entry point
 * ends with publishUiActions, which writes offline values into the manager for disconnected or
 * offline fridges. The only state the mapper keeps across calls is the list of websocket warnings
 * it has already logged.
 */
package app.fridge.state

import componentvalue.AccessLevel as AccessMode
import account.model.TemperatureUnit
import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import appliance.state.MelroZa
import appliance.state.LockState
import app.appliance30.ApplianceRepository
import app.cache.LoggingHelper
import app.capabilities.Capabilities
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.capabilities.EcpCapabilitiesSwitchProgramOption
import app.capabilities.EcpCapabilitiesTemperatureOption
import app.codec.DefaultValues
import app.coldstorage.AuthState
import app.coldstorage.CavityMode
import app.coldstorage.CavitySize
import app.coldstorage.CustomTemperatureSetting
import app.coldstorage.DrawerPreset
import app.coldstorage.DrawerSetting
import app.coldstorage.DrinksTimerState
import app.coldstorage.FallbackDrawerPreset
import app.coldstorage.FeedbackSound
import app.coldstorage.FoodProgramDescription
import app.coldstorage.FridgeAppliance
import app.coldstorage.FridgeCavity
import app.coldstorage.FruitVegetablesTemperatureSetting
import app.coldstorage.GenesiAirFilter
import app.coldstorage.IceMakerState
import app.coldstorage.MDR4AirFilter
import app.coldstorage.MeatFishDrawer
import app.coldstorage.MidDrawerCavityState
import app.coldstorage.EnabledState as ModeState
import app.coldstorage.NaDrawerPreset
import app.coldstorage.PowerState
import app.coldstorage.TempLevel
import app.coldstorage.TempSliderField
import app.coldstorage.TemperatureLimits
import app.coldstorage.TemperatureSetting
import app.coldstorage.TemperatureSettings
import app.coldstorage.WaterFilterInfo
import componentvalue.AccessLevel
import componentvalue.DataSource
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import app.observer.Observer as UpdateContext
import app.device.UnitConverter
import L7.ApplianceEntity
import app.filter.Temperature
import app.caldatia.getAlertList
import app.caldatia.getComponent
import app.caldatia.getIntOrZero
import app.caldatia.getIntegerValue
import app.caldatia.getLinkQuality
import app.caldatia.getLongOrZero
import app.caldatia.getStringOrEmpty
import app.caldatia.getStringOrNull
import app.caldatia.unboxOrZero
import app.caldatia.wrapAsState
import app.fridge2.AirFilterDto
import app.fridge2.FridgeEntity as ApplianceUpdate
import app.fridge2.DrinksTimerDto
import app.payments.ops.PaymentOperations as ApplianceStateMapper
import oneapp.providers.MetricParser
import app.optimistic.CachedApplianceRepository
import app.optimistic.ApplianceRepository as ComponentsManager
import app.optimistic.UpdateSource
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ReportComponent
import app.alerts.ReportedProperties
import app.alerts.StringComponent
import app.screens2.getKoin
import app.ui11.rawValue
import app.socket2.MetricsEntity
import app.sync.ui.isRunning
import app.coldstorage.FilterInfo
import app.ui10.isBobcatModel
import app.ui10.isBuiltInBottomFreezer
import app.ui10.isFreestandingBottomFreezer
import app.ui10.isFreestandingFreezer
import app.ui10.isFreestandingMultidoor
import app.ui10.isFreestandingRefrigerator
import app.ui10.isMDR4NorthAmerica
import app.ui10.isSpecialModelVariant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.coldstorage.CustomTemperatureSetting.DEFAULT as CustomTemperatureSetting

/**
 * Maps fridge data from the API, capability updates and websocket messages
 * into [FridgeAppliance] state.
 */
class FridgeStateMapper(
    private val repository: ApplianceRepository,
) : ApplianceStateMapper {

    /**
     * Delegated through wrapAsState. Only withLines uses it, to warn about ignored websocket
     * components; the capability patches log through LoggingHelper.logger() instead.
     */
    private val logger by wrapAsState()

    /**
     * Messages already logged by withLines, kept for the mapper's lifetime and never cleared. The
     * list grows by one entry for each distinct fridge and ignored component id, and each lookup
     * is a linear scan.
     */
    private val loggedWarnings = ArrayList<String>()

    /**
     * Rebuilds the fridge state after capabilities arrive. Some capability options are patched per
     * model first, and the components manager is rebuilt from those patched capabilities; a cavity
     * whose components give no range gets the fridge capabilities' one, else the placeholder ([app.appliance32.withTemperatureRanges]).
     */
    override fun withOrigin(base: Appliance, capabilities: Capabilities): Appliance {
        // The cast throws when base is not a FridgeAppliance, so callers must route only fridges
        // here.
        val current = base as FridgeAppliance
        // Can be null, as the ?. uses further down show. The model checks such as isBobcatModel
        // are called on it without ?., so they are extensions that accept a null receiver.
        val calneTec = current.calneTec
        // Each patch below reads the latest adjustedCapabilities and replaces it with a new
        // Capabilities object, so the patches stack. The incoming capabilities object is left as
        // it is, and the lock-mode check further down still reads it.
        var adjustedCapabilities = capabilities

        // --- Adjust capabilities (register extra cavities, update ranges) ---
        if (current.chillDrinksData?.isDigital == false) {
            // Runs only when the previous state already holds a non-digital chill drinks timer;
            // null chill drinks data skips it. If the option is missing or has another type, the
            // cast throws, the exception is caught and logged, and the capabilities stay
            // unpatched. The option's upper bound is replaced with 4200.
            try {
                val entries = capabilities.entries.toMutableMap()
                val chillOption = (capabilities.entries[OptionKey.ChillDrinksTimer.key] as EcpCapabilitiesStepProgramOption)
                    .copy(boundaryHighInclusive = 4200)
                entries[OptionKey.ChillDrinksTimer.key] = chillOption
                adjustedCapabilities = Capabilities(entries)
            } catch (e: Exception) {
                LoggingHelper.logger().e(e) { "Can't update reminder time for chill drinks in capabilities" }
            }
        }
        // Adds a targetTemperatureC entry holding a default EcpCapabilitiesTemperatureOption to
        // the extraCavity map. Map + returns a new map in which this key replaces any existing
        // entry. If extraCavity is absent or is not a LinkedHashMap, the cast throws and this
        // patch alone is skipped.
        if (calneTec.isBobcatModel()) {
            try {
                val capabilitiesMap = adjustedCapabilities.entries.toMutableMap()
                val options = mapOf(
                    "targetTemperatureC" to EcpCapabilitiesTemperatureOption(),
                )
                val extraCavity = capabilitiesMap["extraCavity"] as LinkedHashMap<String, Map<String, Any?>>
                capabilitiesMap["extraCavity"] = extraCavity + options
                adjustedCapabilities = Capabilities(capabilitiesMap)
            } catch (e: Exception) {
                LoggingHelper.logger().e(e) { "Can't update middle drawer cavity in capabilities" }
            }
        }
        // Rewrites both freezer target ranges through setRange. The freezer map is copied with
        // toMutableMap, so the map inside the earlier capabilities is not modified. Both casts run
        // before either assignment, so if one option is missing, neither range changes.
        if (calneTec.isBobcatModel()) {
            try {
                val capabilitiesMap = adjustedCapabilities.entries.toMutableMap()
                val freezer = (capabilitiesMap["freezer"] as Map<String, Any?>).toMutableMap()
                val targetTempC = (freezer["targetTemperatureC"] as EcpCapabilitiesTemperatureOption)
                    .setRange(-13.0, -23.0, -18.0)
                val targetTempF = (freezer["targetTemperatureF"] as EcpCapabilitiesTemperatureOption)
                    .setRange(6.0, -6.0, 0.0)
                freezer["targetTemperatureC"] = targetTempC
                freezer["targetTemperatureF"] = targetTempF
                capabilitiesMap["freezer"] = freezer
                adjustedCapabilities = Capabilities(capabilitiesMap)
            } catch (e: Exception) {
                LoggingHelper.logger().e(e) { "Can't update freezer temperature range in capabilities" }
            }
        }
        // For built-in bottom freezers, the bounds of fastModeTimeToEnd are replaced with 0 and
        // 172800 through a data-class copy. Any other field of the option is kept.
        if (calneTec.isBuiltInBottomFreezer()) {
            try {
                val capabilitiesMap = adjustedCapabilities.entries.toMutableMap()
                val freezer = (capabilitiesMap["freezer"] as Map<String, Any?>).toMutableMap()
                val boostModeTime = freezer["fastModeTimeToEnd"] as EcpCapabilitiesStepProgramOption
                freezer["fastModeTimeToEnd"] = boostModeTime.copy(
                    boundaryHighInclusive = 172800,
                    boundaryLowInclusive = 0
                )
                capabilitiesMap["freezer"] = freezer
                adjustedCapabilities = Capabilities(capabilitiesMap)
            } catch (e: Exception) {
                LoggingHelper.logger().e(e) { "Can't update freezer boost mode max time" }
            }
        }

        // The UI is only enabled when the lock mode capability allows read-write access.
        val writeEnabled = capabilities.entries.containsKey(OptionKey.UI2LockMode.key) &&
            (capabilities.entries[OptionKey.UI2LockMode.key] as? EcpCapabilitiesSwitchProgramOption)
                ?.value == AccessMode.ReadWrite.value

        // Starts as the existing manager and is replaced only on the cached path below.
        var newRepository = current.componentsManager
        // The raw component list that the food-program duration is later computed from.
        val currentItems: List<ReportComponent>
        // Only a cached manager exposes its item list. So only then is a new manager built from
        // the patched capabilities; otherwise the existing manager is kept and the repository's
        // stored components are used.
        if (newRepository is CachedApplianceRepository) {
            var items = newRepository.items
            // The capabilities' constants (the filters' thresholds) are among the fridge's components.
            items = items + app.appliance32.fridgeCapabilityComponents(adjustedCapabilities)
            // The mid drawer target temperature is turned from an IntegerComponent into a
            // DoubleComponent. getTemperature reads the current value with as? Double, which gives
            // null for an integer value and would break the drawer preset matching.
            if (calneTec.isBuiltInBottomFreezer()) {
                try {
                    val target =
                        items.firstOrNull { it.id() == OptionKey.MidDrawerCavityTargetTemperatureC.key }
                    if (target != null && target is IntegerComponent) {
                        // Keeps the name and source and widens the value; for example 3 becomes
                        // 3.0.
                        val double = DoubleComponent(target.name, target.value.toDouble(), target.source)
                        val updatedItems = items.toMutableList()
                        // remove drops the first equal element, and the double is appended at the
                        // end, so the item moves to the end of the list.
                        updatedItems.remove(target)
                        updatedItems.add(double)
                        items = updatedItems
                    }
                } catch (e: Exception) {
                    LoggingHelper.logger().e(e) { "Can't update middle drawer cavities temperature in capabilities" }
                }
            }
            newRepository = repository.createComponentsManager(
                current.fdNumber,
                current.applianceType,
                adjustedCapabilities,
                items
            )
            newRepository.update(items, UpdateSource.DataFromApi)
            // Includes the capability components added above, so getFoodProgramDuration sees them
            // too.
            currentItems = items
        } else {
            // Uses an empty list when the repository holds nothing for this fdNumber.
            currentItems = repository.componentsByAppliance[current.fdNumber] ?: emptyList()
        }

        // Capabilities never change connectivity, so the previous connection state is carried
        // over.
        val connection = current.connectionState
        // Unchecked cast. Reading from the rebuilt manager lets the patched ranges reach the
        // temperature settings below.
        val components = newRepository.getComponents() as Map<String, EcpApplianceComponent>
        // Prefers the freezer's state when it is running; see getApplianceState.
        val state = getApplianceState(components)
        val manualControl = getRemoteControl(components)
        val chillCavity = getChillCavity(components, calneTec)
        val freezerCavity = getFreezerCavity(components, calneTec)
        val middleDrawerCavity = getMidDrawerCavity(components, calneTec)
        val iceMaker = getIceMaker(components)
        val airFilter = getAirFilter(components, calneTec)
        // The water filter only needs the MDR4 North America flag, not the whole calneTec.
        val waterFilter = getWaterFilter(components, calneTec.isMDR4NorthAmerica())
        val childLock = getChildLock(components)
        val userInterfaceLock = getUiLockMode(components)
        val chillDrinksData = getChillDrinks(components)
        val restMode = getRestMode(components)
        val energySavingMode = getEnergySavingMode(components)
        val vacationMode = getVacationHolidayMode(components)
        val keySoundTone = getKeySoundTone(components)
        val sabbathMode = getSabbathMode(components)
        val accentLight = getAccentLight(components)
        val alertList = components.getAlertList()
        val recentMidDrawerTemperature = getMidDrawerFoodProgram(components)
        val factoryResetAllowed = isFactoryResetWritable(components)
        // Fields not listed here, such as the nickname, model number and preferred unit, keep
        // their previous values. The recent-temperature flag is reset to false on every
        // capabilities update. The duration falls back to -1 when currentItems has no food-program
        // duration. isUIEnabled is true only with read-write lock access on a model that is not
        // the special variant; a null calneTec makes the ?. call null, and null != true, so it
        // counts as not special.
        val updated = current.copy(
            connectionState = connection,
            applianceState = state,
            remoteControl = manualControl,
            componentsManager = newRepository,
            alertList = alertList,
            chillCavity = chillCavity,
            freezerCavity = freezerCavity,
            middleDrawerCavity = middleDrawerCavity,
            iceMaker = iceMaker,
            airFilter = airFilter,
            waterFilter = waterFilter,
            chillDrinksData = chillDrinksData,
            isChildLockActive = childLock,
            isUiLockMode = userInterfaceLock,
            isEnergySavingModeActive = energySavingMode,
            restMode = restMode,
            keySoundTone = keySoundTone,
            vacationMode = vacationMode,
            sabbathModeState = sabbathMode,
            accentLightState = accentLight,
            midDrawerRecentTemperaturePresent = false,
            recentMidDrawerFoodProgram = recentMidDrawerTemperature,
            midDrawerFoodProgramDurationInSeconds = getFoodProgramDuration(currentItems, -1L),
            factoryResetAllowed = factoryResetAllowed,
            linkQuality = components.getLinkQuality(),
            servicePointId = calneTec?.servicePointId,
            isUIEnabled = writeEnabled && calneTec?.isSpecialModelVariant() != true,
        )
        // Runs after the copy. For a disconnected or offline fridge, it writes disabled remote
        // control and an offline state into the manager. The returned appliance is not changed by
        // this call, so those values show up at the next read of the components.
        publishUiActions(newRepository, updated)
        return app.appliance32.withTemperatureRanges(updated)
    }

    /**
     * Keeps nothing from current except the type check, which throws for a non-fridge. It returns
     * a shallow data-class copy of source.
     */
    override fun withCharge(current: Appliance, source: Appliance): Appliance {
        current as FridgeAppliance
        return (source as FridgeAppliance).copy()
    }

    /**
     * Builds a fresh FridgeAppliance from an API entity. List entities go to
     * app.appliance32.fridgeFromEntity. Other entities must be FridgeEntity (imported as
     * ApplianceUpdate) and must carry both an appliance id and a model name; otherwise the result
     * is null and no manager is created. A new components manager is created without capabilities,
     * filled with the reported components tagged as API data, and read back through the same
     * getters that withOrigin uses.
     */
    override fun withEntity(
        source: ApplianceEntity,
        calneTec: CalneTec?,
        context: UpdateContext?
    ): Appliance? {
        // The list's fridge entity (app.fridge.FridgeEntityV2) is read in its components form.
        (source as? app.fridge.FridgeEntityV2)?.let { return app.appliance32.fridgeFromEntity(this, it, calneTec) }
        // Any other entity type becomes null here, and the next line then returns null.
        val entity = source as? ApplianceUpdate
        val fdNumber = entity?.applianceId ?: return null
        val connectionInfo = entity.details
        // A missing model name rejects the whole entity, so a fridge is never created without one.
        if (connectionInfo?.modelName == null) return null

        val applianceType = ApplianceType.fromValue(connectionInfo.type)
        // A missing state or reported section gives an empty list, which still creates a manager
        // with no components.
        val components = entity.state?.reported?.components ?: emptyList()
        val newRepository = repository.createComponentsManager(
            fdNumber,
            applianceType,
            null,
            components
        )
        // The components are applied after creation, tagged as API data, before the map is read
        // back.
        newRepository.update(components, UpdateSource.DataFromApi)
        val connectionState = ConnectionState.fromValue(entity.connectivityState)
        val componentMap = newRepository.getComponents() as Map<String, EcpApplianceComponent>
        // Only the exact region string selects Fahrenheit as the preferred unit; a null
        // calneTec gives Celsius.
        val isNorthAmerica = calneTec?.region == "NORTH_AMERICA"

        // Built from scratch, not copied, so any field not passed here takes the constructor's
        // default. The duration starts at -1 when neither food-program duration component is
        // reported.
        val momentaryUpdate = FridgeAppliance(
            fdNumber = fdNumber,
            modelNumber = connectionInfo.modelName ?: "",
            applianceType = applianceType,
            nickName = connectionInfo.nickName ?: "",
            calneTec = calneTec,
            connectionState = connectionState,
            applianceState = getApplianceState(componentMap),
            remoteControl = getRemoteControl(componentMap),
            componentsManager = newRepository,
            alertList = componentMap.getAlertList(),
            chillCavity = getChillCavity(componentMap, calneTec),
            freezerCavity = getFreezerCavity(componentMap, calneTec),
            middleDrawerCavity = getMidDrawerCavity(componentMap, calneTec),
            iceMaker = getIceMaker(componentMap),
            airFilter = getAirFilter(componentMap, calneTec),
            waterFilter = getWaterFilter(componentMap, calneTec.isMDR4NorthAmerica()),
            chillDrinksData = getChillDrinks(componentMap),
            isChildLockActive = getChildLock(componentMap),
            isUiLockMode = getUiLockMode(componentMap),
            isEnergySavingModeActive = getEnergySavingMode(componentMap),
            restMode = getRestMode(componentMap),
            keySoundTone = getKeySoundTone(componentMap),
            vacationMode = getVacationHolidayMode(componentMap),
            sabbathModeState = getSabbathMode(componentMap),
            accentLightState = getAccentLight(componentMap),
            preferredTemperatureUnit = if (isNorthAmerica) TemperatureUnit.Fahrenheit else TemperatureUnit.Celsius,
            recentMidDrawerFoodProgram = getMidDrawerFoodProgram(componentMap),
            midDrawerFoodProgramDurationInSeconds = getFoodProgramDuration(components, -1L),
            factoryResetAllowed = isFactoryResetWritable(componentMap),
            linkQuality = componentMap.getLinkQuality(),
            servicePointId = calneTec?.servicePointId,
        )

        // Seeds offline values when the entity arrives disconnected or offline, as in withOrigin.
        publishUiActions(newRepository, momentaryUpdate)

        return momentaryUpdate
    }

    /**
     * Applies one websocket batch to an existing fridge. List fridges are handed to
     * app.appliance32.fridgeWithMetrics. Other fridges have their lines parsed and normalized,
     * ignored component ids filtered out, and the rest applied to the existing manager tagged as
     * websocket data. The state is then rebuilt from the manager's full component map, not from
     * this batch alone.
     */
    override fun withLines(
        current: Appliance,
        lines: ArrayList<*>,
        context: UpdateContext?
    ): Appliance {
        // The fridges of the list's entity (app.fridge.FridgeEntityV2) take the socket's values as app.appliance32 builds them.
        (current as? FridgeAppliance)?.takeIf { app.appliance32.isListFridge(it) }?.let { return app.appliance32.fridgeWithMetrics(it, lines) }
        // The cast to ArrayList<MetricsEntity> is unchecked because of type erasure, so an element
        // of another type fails only when it is read.
        @Suppress("UNCHECKED_CAST")
        val list = lines as ArrayList<MetricsEntity>
        val entityItem = current as FridgeAppliance
        // Parsed metric items are normalized before filtering.
        val components = LoggingHelper.normalize(MetricParser.parseItems(list))
        val fdNumber = entityItem.fdNumber

        val acceptedComponents = ArrayList<ReportComponent>()
        for (component in components) {
            // Matching is by component id against LoggingHelper's fixed set.
            val ignored = LoggingHelper.ignoredComponents.contains(component.id())
            if (ignored) {
                // The message contains the fridge number and the component id, so the log-once
                // rule applies per fridge and component.
                val message = "Fridge $fdNumber ignore websocket update for component: ${component.id()}"
                // Each ignored component is only reported once.
                if (!loggedWarnings.contains(message)) {
                    loggedWarnings.add(message)
                    logger.w(message)
                }
            }
            if (!ignored) {
                acceptedComponents.add(component)
            }
        }
        // Only the accepted components reach the manager; ignored ones leave their previous values
        // in place.
        entityItem.componentsManager.update(acceptedComponents, UpdateSource.DataFromWebSocketMessage)

        // Connectivity is read from the raw lines, not from the parsed components, and is null
        // when the batch has no such line. How a missing value is merged is left to the previous
        // state's update.
        val connectivity = list.firstOrNull { it.name == "connectivityState" }?.value
        val connection = entityItem.connectionState.update(ConnectionState.fromValue(connectivity))
        val componentMap = entityItem.componentsManager.getComponents() as Map<String, EcpApplianceComponent>
        val state = getApplianceState(componentMap)
        val manualControl = getRemoteControl(componentMap)
        val calneTec = entityItem.calneTec
        val chillCavity = getChillCavity(componentMap, calneTec)
        val freezerCavity = getFreezerCavity(componentMap, calneTec)
        val middleDrawerCavity = getMidDrawerCavity(componentMap, calneTec)
        val iceMaker = getIceMaker(componentMap)
        // Built-in bottom freezers keep the air filter from the previous state. Other models
        // rebuild it from the lifetime components only when the filter state has a raw value, and
        // get null otherwise.
        val airFilter = if (calneTec.isBuiltInBottomFreezer()) {
            entityItem.airFilter
        } else if (componentMap[OptionKey.FridgeAirFilterState.key]?.value?.rawValue != null) {
            getAirFilterLifetimes(componentMap)
        } else {
            null
        }
        val waterFilter = getWaterFilter(componentMap, calneTec.isMDR4NorthAmerica())
        val isChildLockActive = getChildLock(componentMap)
        val uiLockMode = getUiLockMode(componentMap)
        // getChillDrinks gives only a bare DrinksTimerState(isDigital = true) for a digital timer,
        // so a digital timer already held keeps its details. Only non-digital timers are
        // recomputed.
        val chillDrinksData = if (entityItem.chillDrinksData?.isDigital == true) {
            entityItem.chillDrinksData
        } else {
            getChillDrinks(componentMap)
        }
        val restMode = getRestMode(componentMap)
        val energySavingMode = getEnergySavingMode(componentMap)
        val vacationHolidayMode = getVacationHolidayMode(componentMap)
        val keySoundTone = getKeySoundTone(componentMap)
        val sabbathMode = getSabbathMode(componentMap)
        val accentLight = getAccentLight(componentMap)

        // The duration is taken from this batch's components only, and falls back to the previous
        // duration when the batch carries neither food-program duration.
        val momentaryUpdate = entityItem.copy(
            connectionState = connection,
            applianceState = state,
            remoteControl = manualControl,
            alertList = componentMap.getAlertList(),
            chillCavity = chillCavity,
            freezerCavity = freezerCavity,
            middleDrawerCavity = middleDrawerCavity,
            iceMaker = iceMaker,
            airFilter = airFilter,
            waterFilter = waterFilter,
            chillDrinksData = chillDrinksData,
            isChildLockActive = isChildLockActive,
            isUiLockMode = uiLockMode,
            isEnergySavingModeActive = energySavingMode,
            restMode = restMode,
            keySoundTone = keySoundTone,
            vacationMode = vacationHolidayMode,
            sabbathModeState = sabbathMode,
            accentLightState = accentLight,
            recentMidDrawerFoodProgram = getMidDrawerFoodProgram(componentMap),
            midDrawerFoodProgramDurationInSeconds = getFoodProgramDuration(
                components,
                entityItem.midDrawerFoodProgramDurationInSeconds
            ),
            factoryResetAllowed = isFactoryResetWritable(componentMap),
            linkQuality = componentMap.getLinkQuality(),
            servicePointId = calneTec?.servicePointId,
        )

        // Runs on the fridge's existing manager, the same one updated above.
        publishUiActions(entityItem.componentsManager, momentaryUpdate)

        return momentaryUpdate
    }

    /**
     * Builds a Celsius and Fahrenheit pair for one slider field. Only TempCurrent can return null
     * from getTemperature, because the other fields fall back to 0.0. So the fallbacks here apply
     * only to the current value: a missing Celsius value becomes 0.0, and a missing Fahrenheit
     * value is converted from Celsius. For example, with C = 4.0 and no F component, F is
     * converter.toFahrenheit(4.0).
     */
    fun temperatureRangeAlias(
        components: Map<String, EcpApplianceComponent>,
        temperatureC: OptionKey,
        temperatureF: OptionKey,
        temperatureSliderField: TempSliderField = TempSliderField.TempCurrent,
        calneTec: CalneTec? = null
    ): Temperature {
        // Resolved from Koin on every call, so Koin must already be started.
        val converter: UnitConverter = getKoin().get()
        val tempC = getTemperature(components, temperatureC, temperatureSliderField, calneTec) ?: 0.0
        val tempF = getTemperature(components, temperatureF, temperatureSliderField, calneTec)
            ?: converter.toFahrenheit(tempC)
        return Temperature(tempC, tempF)
    }

    /**
     * Gathers the current, max, min, default and step values of one temperature option pair. Only
     * the default can be null; it is null when the Celsius component's value is not a
     * StepRangeDouble.
     */
    fun getTemperatureSettings(
        components: Map<String, EcpApplianceComponent>,
        temperatureC: OptionKey,
        temperatureF: OptionKey,
        calneTec: CalneTec?
    ): TemperatureSettings {
        val current = temperatureRangeAlias(components, temperatureC, temperatureF)
        // Only the max lookup gets calneTec, because only TempMax has model-specific
        // overrides.
        val max = temperatureRangeAlias(components, temperatureC, temperatureF, TempSliderField.TempMax, calneTec)
        // A missing range gives a 0.0 minimum rather than null.
        val min = temperatureRangeAlias(components, temperatureC, temperatureF, TempSliderField.TempMin)

        // The default comes from the Celsius range. When the Fahrenheit range has no default, it
        // is converted from the Celsius default.
        val defaultCelsius = (components[temperatureC.key]?.value as? StepRangeDouble)?.defaultValue
        val defaultTemperature = if (defaultCelsius != null) {
            val converter: UnitConverter = getKoin().get()
            val defaultFahrenheit = (components[temperatureF.key]?.value as? StepRangeDouble)?.defaultValue
            Temperature(defaultCelsius, defaultFahrenheit ?: converter.toFahrenheit(defaultCelsius))
        } else {
            null
        }

        // The step comes from the step field's Celsius and Fahrenheit pair through
        // Temperature.toInt().
        val step = temperatureRangeAlias(components, temperatureC, temperatureF, TempSliderField.TempStep).toInt()
        return TemperatureSettings(current, max, min, defaultTemperature, step)
    }

    /**
     * Returns null unless the mid drawer's food-program duration has a raw value. The duration is
     * that range's max, or 0 when the value is not a StepRangeInteger. remainingTime2 is always
     * 3600 seconds. isActive depends on the chill cavity's duration component having a raw value.
     */
    fun getMidDrawerFoodProgram(components: Map<String, EcpApplianceComponent>): FoodProgramDescription? {
        val durationKey = OptionKey.MidDrawerCavityFoodProgramsDuration
        components[durationKey.key]?.value?.rawValue
            ?: return null
        return FoodProgramDescription(
            duration = (components[durationKey.key]?.value as? StepRangeInteger)?.max ?: 0,
            remainingTime2 = 1.hours.inWholeSeconds.toInt(),
            targetTemperature = temperatureRangeAlias(
                components,
                OptionKey.MidDrawerCavityFoodProgramsTargetTemperatureC,
                OptionKey.MidDrawerCavityFoodProgramsTargetTemperatureF
            ),
            isActive = components[OptionKey.ChillCavityFoodProgramsDuration.key]?.value?.rawValue != null
        )
    }

    /**
     * Returns null when the chill cavity's appliance state has no raw value. Otherwise it builds
     * the cavity from that state, the boost mode and time, the default boost time, the temperature
     * settings, the door state and the alerts. The chill cavity always has a null cavity mode.
     */
    fun getChillCavity(
        components: Map<String, EcpApplianceComponent>,
        calneTec: CalneTec?
    ): FridgeCavity? {
        val stateKey = OptionKey.ChillCavityApplianceState
        components[stateKey.key]?.value?.rawValue
            ?: return null

        val applianceState = MelroZa.fromValue(components.getComponent(stateKey)?.getStringOrEmpty())
        val boostMode = PowerState.fromValue(components.getComponent(OptionKey.ChillCavityBoostMode)?.getStringOrEmpty())
        val boostTimeKey = OptionKey.ChillCavityBoostModeTime
        // The selected and remaining boost times both come from the same component's integer
        // value, and both are 0 when it is missing.
        val selectedBoostModeTime = components.getComponent(boostTimeKey).getIntOrZero().seconds
        val boostModeTimeRemaining = components.getComponent(boostTimeKey).getIntOrZero().seconds.inWholeSeconds
        // Computed twice with the same inputs, once as a Duration and once as whole seconds.
        val defaultBoostModeTime = getDefaultBoostTime(components, calneTec)
        val defaultBoostModeSeconds = getDefaultBoostTime(components, calneTec).inWholeSeconds
        // Passing calneTec lets getTemperature apply its model-specific max overrides.
        val temperature = getTemperatureSettings(
            components,
            OptionKey.ChillCavityTargetTempC,
            OptionKey.ChillCavityTargetTempF,
            calneTec
        )
        // The door counts as open only for the exact string "OPEN"; any other value, or none,
        // counts as closed.
        val doorOpen = components.getComponent(OptionKey.ChillCavityDoorStateValue).getStringOrEmpty() == "OPEN"
        val doorAlarm = hasAlert(components, AlarmType.DOOR_ALARM, OptionKey.ChillCavityAlerts)
        val temperatureAlarm = hasAlert(components, AlarmType.TEMPERATURE_ALARM, OptionKey.ChillCavityAlerts)

        return FridgeCavity(
            applianceState,
            boostMode,
            selectedBoostModeTime,
            boostModeTimeRemaining,
            defaultBoostModeTime,
            defaultBoostModeSeconds,
            temperature,
            doorOpen,
            doorAlarm,
            temperatureAlarm,
            null
        )
    }

    /**
     * Mirrors getChillCavity for the freezer, with two differences: the default boost time comes
     * from getFreezerBoostTime, and a convertible cavity mode is resolved.
     */
    fun getFreezerCavity(
        components: Map<String, EcpApplianceComponent>,
        calneTec: CalneTec?
    ): FridgeCavity? {
        val stateKey = OptionKey.FreezerCavityApplianceState
        components[stateKey.key]?.value?.rawValue
            ?: return null

        val applianceState = MelroZa.fromValue(components.getComponent(stateKey)?.getStringOrEmpty())
        val boostMode = PowerState.fromValue(components.getComponent(OptionKey.FreezerCavityBoostMode)?.getStringOrEmpty())
        val boostTimeKey = OptionKey.FreezerCavityBoostModeTime
        val selectedBoostModeTime = components.getComponent(boostTimeKey).getIntOrZero().seconds
        val boostModeTimeRemaining = components.getComponent(boostTimeKey).getIntOrZero().seconds.inWholeSeconds
        val defaultBoostModeTime = getFreezerBoostTime(components, calneTec)
        val defaultBoostModeSeconds = getFreezerBoostTime(components, calneTec).inWholeSeconds
        val targetKey = OptionKey.FreezerCavityTargetTempC
        val temperature = getTemperatureSettings(
            components,
            targetKey,
            OptionKey.FreezerCavityTargetTempF,
            calneTec
        )
        val doorOpen = components.getComponent(OptionKey.FreezerCavityDoorStateValue).getStringOrEmpty() == "OPEN"
        val doorAlarm = hasAlert(components, AlarmType.DOOR_ALARM, OptionKey.FreezerCavityAlerts)
        val temperatureAlarm = hasAlert(components, AlarmType.TEMPERATURE_ALARM, OptionKey.FreezerCavityAlerts)

        // An empty convertible state is resolved from the current target temperature.
        var cavityMode: CavityMode? = null
        // Cases: no component, or a null string, gives a null mode. An empty string compares the
        // current target temperature with the refrigerator mode's Celsius value; an equal value
        // selects refrigerator, and anything else, including a null temperature, selects freezer.
        // Any other string is looked up with fromValueOrNull, which can also give null.
        val convertibleState = components.getComponent(OptionKey.FreezerConvertibleState)
        if (convertibleState != null) {
            val value = convertibleState.getStringOrNull()
            if (value != null) {
                cavityMode = if (value.isEmpty()) {
                    val currentTemperature = getTemperature(components, targetKey)
                    // This is an exact Double comparison, so a target that differs even slightly
                    // from the refrigerator temperature selects freezer mode.
                    if (currentTemperature == CavityMode.MODE_REFRIGERATOR.temperature().celsius) {
                        CavityMode.MODE_REFRIGERATOR
                    } else {
                        CavityMode.MODE_FREEZER
                    }
                } else {
                    CavityMode.fromValueOrNull(value)
                }
            }
        }

        return FridgeCavity(
            applianceState,
            boostMode,
            selectedBoostModeTime,
            boostModeTimeRemaining,
            defaultBoostModeTime,
            defaultBoostModeSeconds,
            temperature,
            doorOpen,
            doorAlarm,
            temperatureAlarm,
            cavityMode
        )
    }

    /**
     * Parses the target option strings as doubles and drops any that don't parse. The first value
     * becomes the meat/fish setting and the second the fruit/vegetables setting. For example, with
     * options ["0", "3"] and a current value of 3.0, the result is fruit/vegetables. A current
     * value that matches neither, or is null, gives the custom default. The result is null when
     * there are fewer than two numbers or the value is not a StepRangeDouble.
     */
    fun getChillZoneSetting(components: Map<String, EcpApplianceComponent>): TemperatureSetting? {
        val targetKey = OptionKey.MidDrawerCavityTargetTemperatureC
        val value = getTemperature(components, targetKey)
        val options = (components[targetKey.key]?.value as? StepRangeDouble)?.options
            ?: return null
        val temperatures = options.mapNotNull { it.toDoubleOrNull() }
        if (temperatures.size < 2) return null
        val zones = listOf<TemperatureSetting>(
            MeatFishDrawer(temperatures[0]),
            FruitVegetablesTemperatureSetting(temperatures[1])
        )
        return zones.firstOrNull { it.temperature() == value } ?: CustomTemperatureSetting
    }

    /**
     * Returns null when the ice maker state has no raw value; the state is parsed from that
     * value's toString(). The three pre-chill integers are 0 when missing, and alerts are always
     * empty.
     */
    fun getIceMaker(components: Map<String, EcpApplianceComponent>): IceMakerState? {
        val iceMakerState = components[OptionKey.IceMakerApplianceState.key]?.value?.rawValue
            ?: return null
        return IceMakerState(
            iceMakerState = MelroZa.fromValue(iceMakerState.toString()),
            preChillCycleStatusTemperature = temperatureRangeAlias(
                components,
                OptionKey.IceMakerDefrostTemperatureC,
                OptionKey.IceMakerDefrostTemperatureF
            ),
            preChillEvaporationCompartmentFan = components.getComponent(OptionKey.IceMakerEvaporatorFanState)
                .getIntOrZero(),
            preChillIceDispenser = components.getComponent(OptionKey.IceMakerIceDispenserState)
                .getIntOrZero(),
            preChillWaterReservoir = components.getComponent(OptionKey.IceMakerIceTrayWaterFillSetting)
                .getIntOrZero(),
            alerts = emptyList()
        )
    }

    /**
     * Returns null when the mid drawer state has no raw value. The branch order matters: built-in
     * bottom freezer is checked first, then MDR4 North America, then the exact region string
     * "APACMEA", then the fallback. A model that passes more than one check takes the first
     * matching branch.
     */
    fun getMidDrawerCavity(
        components: Map<String, EcpApplianceComponent>,
        calneTec: CalneTec?
    ): MidDrawerCavityState? {
        components[OptionKey.MidDrawerCavityApplianceState.key]?.value?.rawValue
            ?: return null
        val targetKey = OptionKey.MidDrawerCavityTargetTemperatureC
        val midDrawerTemperature = getTemperature(components, targetKey)

        // Any present integer, including 0, counts as cloned. The value 2 forces the freezer
        // preset in the preset branches.
        val cloneTemperatureState =
            components.getComponent(OptionKey.MidDrawerCavityCloneTargetTemperatureMode)?.getIntegerValue()
        val isTargetTemperatureCloned = cloneTemperatureState != null

        val targetTemperatureSetting: DrawerSetting?
        var targetTemperatureSettingList: List<DrawerSetting>
        // The two zones come from the first two parsable options, as in getChillZoneSetting, but
        // this list puts fruit/vegetables first. Fewer than two numbers gives a null setting and
        // an empty list.
        if (calneTec.isBuiltInBottomFreezer()) {
            val chillZoneTemperatures = (components[targetKey.key]?.value as? StepRangeDouble)?.options
                ?.mapNotNull { it.toDoubleOrNull() }
            if (chillZoneTemperatures != null && chillZoneTemperatures.size >= 2) {
                val zones = listOf<TemperatureSetting>(
                    FruitVegetablesTemperatureSetting(chillZoneTemperatures[1]),
                    MeatFishDrawer(chillZoneTemperatures[0])
                )
                targetTemperatureSettingList = zones
                targetTemperatureSetting =
                    zones.firstOrNull { it.temperature() == midDrawerTemperature } ?: CustomTemperatureSetting
            } else {
                targetTemperatureSetting = null
                targetTemperatureSettingList = emptyList()
            }
        } else if (calneTec.isMDR4NorthAmerica()) {
            targetTemperatureSetting =
                if (cloneTemperatureState != 2) NaDrawerPreset.values().firstOrNull { it.temperature() == midDrawerTemperature }
                else NaDrawerPreset.Freezer
            targetTemperatureSettingList = NaDrawerPreset.values().asList()
            // When the temperature is not cloned, the enum's first entry is removed from the list
            // the user can choose from.
            if (!isTargetTemperatureCloned) {
                targetTemperatureSettingList = targetTemperatureSettingList.drop(1)
            }
        } else if (calneTec?.region == "APACMEA") {
            targetTemperatureSetting =
                if (cloneTemperatureState != 2) DrawerPreset.Companion.fromTemperature(midDrawerTemperature)
                else DrawerPreset.Freezer
            targetTemperatureSettingList = DrawerPreset.values().asList()
            if (!isTargetTemperatureCloned) {
                targetTemperatureSettingList = targetTemperatureSettingList.drop(1)
            }
        } else {
            targetTemperatureSetting =
                if (cloneTemperatureState != 2) FallbackDrawerPreset.values().firstOrNull { it.temperature() == midDrawerTemperature }
                else FallbackDrawerPreset.Freezer
            targetTemperatureSettingList = FallbackDrawerPreset.values().asList()
            if (!isTargetTemperatureCloned) {
                targetTemperatureSettingList = targetTemperatureSettingList.drop(1)
            }
        }

        // The temperature passed here is the freezer's target pair, not the drawer's. The door
        // counts as open only for the exact string "OPEN".
        return MidDrawerCavityState(
            targetTemperatureSetting,
            components.getComponent(OptionKey.MidDrawerCavityTemperatureAdjustingState).getIntOrZero(),
            cloneTemperatureState,
            temperatureRangeAlias(
                components,
                OptionKey.FreezerCavityTargetTempC,
                OptionKey.FreezerCavityTargetTempF
            ),
            components.getComponent(OptionKey.MidDrawerCavityDoorState).getStringOrEmpty() == "OPEN",
            emptyList(),
            hasAlert(components, AlarmType.DOOR_ALARM, OptionKey.MidDrawerCavityAlerts),
            hasAlert(components, AlarmType.TEMPERATURE_ALARM, OptionKey.MidDrawerCavityAlerts),
            targetTemperatureSettingList,
            null
        )
    }

    /**
     * Reads one slider field of a temperature option. TempCurrent returns null when the value is
     * not a Double, for example an integer. TempMin and TempStep fall back to 0.0 when the value
     * is not a StepRangeDouble. TempMax starts from the range max, or 0.0, and then applies model
     * overrides.
     */
    fun getTemperature(
        components: Map<String, EcpApplianceComponent>,
        key: OptionKey,
        field: TempSliderField = TempSliderField.TempCurrent,
        calneTec: CalneTec? = null
    ): Double? {
        when (field) {
            TempSliderField.TempCurrent -> {
                return components.getComponent(key)?.rawValue() as? Double
            }
            TempSliderField.TempMax -> {
                var maxTemperature = (components[key.key]?.value as? StepRangeDouble)?.max ?: 0.0
                val builtInBottomFreezer = calneTec.isBuiltInBottomFreezer()
                // Freestanding freezers and refrigerators cap only the Celsius freezer key at
                // -16.0; the Fahrenheit key keeps its range max.
                if ((calneTec.isFreestandingFreezer() || calneTec.isFreestandingRefrigerator()) &&
                    key == OptionKey.FreezerCavityTargetTempC
                ) {
                    maxTemperature = -16.0
                } else if (builtInBottomFreezer && getChillZoneSetting(components) != null) {
                    val isMeatFish = getChillZoneSetting(components) is MeatFishDrawer
                    if (builtInBottomFreezer && isMeatFish && key == OptionKey.ChillCavityTargetTempC) {
                        maxTemperature = TemperatureLimits.meatFishChillMax.celsius
                    } else if (builtInBottomFreezer && isMeatFish && key == OptionKey.ChillCavityTargetTempF) {
                        maxTemperature = TemperatureLimits.meatFishChillMax.fahrenheit
                    }
                }
                return maxTemperature
            }
            TempSliderField.TempMin -> {
                return (components[key.key]?.value as? StepRangeDouble)?.min ?: 0.0
            }
            TempSliderField.TempStep -> {
                return (components[key.key]?.value as? StepRangeDouble)?.step ?: 0.0
            }
        }
    }

    companion object {
        /**
         * A read-only vacation component reports UNKNOWN whatever its value. Otherwise the string
         * is parsed, and a missing component is handled by the null-accepting getStringOrEmpty.
         */
        fun getVacationHolidayMode(components: Map<String, EcpApplianceComponent>): PowerState {
            val vacationComponent = components.getComponent(OptionKey.VacationHolidayMode)
            if (vacationComponent?.details?.access == AccessLevel.ReadOnly) {
                return PowerState.UNKNOWN
            }
            return PowerState.fromValue(vacationComponent.getStringOrEmpty())
        }

        /**
         * Builds the timer state from a DTO. The timer is active only when more than 0 seconds
         * remain. The finish time is parsed as an ISO-8601 instant, which throws on a malformed
         * string.
         */
        fun toTimerState(dto: DrinksTimerDto): DrinksTimerState {
            val timer = dto.timer
            val isActive = timer.remainingSeconds > 0
            val remainingTime = timer.remainingSeconds
            val finishTimestamp = timer.finishTimeInUtc?.let {
                // The finish time is the parsed instant; the remaining seconds are already in it.
                Instant.parse(it).epochSeconds
            }
            // Seconds left until the finish time, or -1 when no finish time is known.
            val remainingTimeNowInSeconds = finishTimestamp?.let {
                (it - Clock.System.now().epochSeconds).seconds.inWholeSeconds.toInt()
            } ?: -1
            val size = dto.size
            // Size 150 maps straight to Big; any other size is matched by its string code, and an
            // unknown size gives null.
            val cavitySize = if (size == 150) {
                CavitySize.Big
            } else {
                CavitySize.values().firstOrNull { it.code == size.toString() }
            }
            // An unknown temperature level code gives null.
            val tempLevel = TempLevel.values().firstOrNull { it.code == dto.temperatureLevel }
            return DrinksTimerState(
                true,
                if (isActive) PowerState.ON else PowerState.OFF,
                tempLevel,
                cavitySize,
                remainingTime.seconds,
                remainingTimeNowInSeconds,
                timer.finishTimeInUtc,
                timer.userSettingsId
            )
        }

        /**
         * Only the current lifetime comes from the DTO, in seconds; the two thresholds stay at
         * zero.
         */
        fun toTimeSettings(dto: AirFilterDto): GenesiAirFilter {
            return GenesiAirFilter(0.seconds, 0.seconds, 0.seconds)
                .copy(currentLifeTime = dto.lifeTime.seconds)
        }

        /**
         * A missing component passes the null-accepting getStringOrEmpty result to
         * LockState.fromValue.
         */
        fun getRemoteControl(components: Map<String, EcpApplianceComponent>): LockState =
            LockState.fromValue(
                components.getComponent(OptionKey.RemoteControl)?.getStringOrEmpty()
            )

        /**
         * The freezer's state wins only while it is running. Otherwise the fresh zone's state is
         * returned, even when that is parsed from null and the freezer has a real state.
         */
        fun getApplianceState(components: Map<String, EcpApplianceComponent>): MelroZa {
            val freshZone =
                MelroZa.fromValue(components.getComponent(OptionKey.ChillCavityApplianceState)?.getStringOrNull())
            val freezer =
                MelroZa.fromValue(components.getComponent(OptionKey.FreezerCavityApplianceState)?.getStringOrNull())
            if (freezer.isRunning()) return freezer
            return freshZone
        }

        /**
         * Returns at once for a connected fridge that is not Offline. In every other case it
         * writes disabled remote control and an Offline appliance state as root-sourced string
         * components, tagged as UI actions.
         */
        fun publishUiActions(componentsManager: ComponentsManager, appliance: FridgeAppliance) {
            if (!appliance.isDisconnected() && appliance.applianceState != MelroZa.Offline) {
                return
            }
            componentsManager.update(
                listOf(
                    StringComponent(OptionKey.RemoteControl.path.id, LockState.DISABLED.state, DataSource.Root.value),
                    StringComponent(OptionKey.ApplianceState.path.id, MelroZa.Offline.state, DataSource.Root.value),
                ),
                UpdateSource.UIActions
            )
        }

        /**
         * Returns null when the water filter state has no raw value. The lifetime and the two
         * lifetime thresholds are read as seconds, and the month values as longs, each 0 when
         * missing. A missing type component gives the string "null" to AuthState.fromName.
         */
        fun getWaterFilter(
            components: Map<String, EcpApplianceComponent>,
            isMDR4NorthAmerica: Boolean
        ): WaterFilterInfo? {
            components[OptionKey.FridgeWaterFilterState.key]?.value?.rawValue
                ?: return null
            return WaterFilterInfo(
                lifetimeLeftInSeconds = components.getComponent(OptionKey.FridgeWaterFilterLifeTime).getIntOrZero()
                    .seconds,
                leftLifeTimeIndicatorThresholdInSeconds = components.getComponent(OptionKey.FridgeWaterFilterLifeTimeChangeThreshold)
                    .getIntOrZero().seconds,
                leftLifeTimeWarningThresholdInSeconds = components.getComponent(OptionKey.FridgeWaterFilterLifeTimeBuyThreshold)
                    .getIntOrZero().seconds,
                lifeTimeRemainingBuySymbolThresholdInMonth = components.getComponent(OptionKey.FridgeWaterFilterLifeTimeBuyThreshold)
                    .getLongOrZero(),
                leftFlowChangeThresholdInMonth = components.getComponent(OptionKey.FridgeWaterFilterFlowChangeThreshold)
                    .getLongOrZero(),
                leftFlowBuyThresholdInMonth = components.getComponent(OptionKey.FridgeWaterFilterFlowBuyThreshold)
                    .getLongOrZero(),
                type = AuthState.Companion.fromName(
                    components.getComponent(OptionKey.FridgeWaterFilterType)?.value?.rawValue.toString()
                ),
                isMDR4NorthAmerica = isMDR4NorthAmerica
            )
        }

        /**
         * Built-in bottom freezers always get a Genesi filter with a zero current lifetime and
         * thresholds read from the components, even without a filter state. Other models get MDR4
         * lifetimes only when the filter state has a raw value.
         */
        fun getAirFilter(
            components: Map<String, EcpApplianceComponent>,
            calneTec: CalneTec?
        ): FilterInfo? {
            return if (calneTec.isBuiltInBottomFreezer()) {
                GenesiAirFilter(
                    0.seconds,
                    components.getComponent(OptionKey.FridgeAirFilterLifeTimeChangeThreshold)
                        .getIntOrZero().seconds,
                    components.getComponent(OptionKey.FridgeAirFilterLifeTimeBuyThreshold)
                        .getIntOrZero().seconds
                )
            } else {
                if (components[OptionKey.FridgeAirFilterState.key]?.value?.rawValue != null) {
                    getAirFilterLifetimes(components)
                } else null
            }
        }

        /**
         * A missing component gives null access, which is not in the list, so the result is false.
         */
        fun isFactoryResetWritable(
            components: Map<String, EcpApplianceComponent>
        ): Boolean = components.getComponent(OptionKey.ApplianceFactoryReset)
            ?.details?.access in listOf(AccessLevel.Write, AccessLevel.ReadWrite)

        /**
         * Null when the component is missing or its raw value is not a Boolean.
         */
        fun getChildLock(components: Map<String, EcpApplianceComponent>): Boolean? {
            return components[OptionKey.ChildLock.key]?.value?.rawValue as? Boolean
        }

        fun getUiLockMode(components: Map<String, EcpApplianceComponent>): Boolean? {
            return components[OptionKey.UI2LockMode.key]?.value?.rawValue as? Boolean
        }

        /**
         * The first matching case wins. Freestanding bottom freezers and freestanding freezers get
         * 5 hours, and freestanding multidoor models get 6 hours. Built-in bottom freezers use the
         * chill boost range max in seconds, or 0 without one. A null calneTec, and every other
         * model, gets 0.
         */
        fun getDefaultBoostTime(
            components: Map<String, EcpApplianceComponent>,
            calneTec: CalneTec?
        ): Duration {
            if (calneTec == null) return 0.seconds
            return when {
                calneTec.isFreestandingBottomFreezer() || calneTec.isFreestandingFreezer() -> 5.hours
                calneTec.isFreestandingMultidoor() -> 6.hours
                calneTec.isBuiltInBottomFreezer() ->
                    (components[OptionKey.ChillCavityBoostModeTime.key]?.value as? StepRangeInteger)?.max
                        .unboxOrZero().seconds

                else -> 0.seconds
            }
        }

        /**
         * The mere presence of a digital component wins, and the timer value is then not read.
         * Otherwise the timer value decides: -1 gives OFF, 0 or more gives ON with that many
         * seconds (300 gives ON with 300), and anything below -1 gives null. A missing timer also
         * gives null.
         */
        fun getChillDrinks(components: Map<String, EcpApplianceComponent>): DrinksTimerState? {
            val digitalTimer = components.getComponent(OptionKey.DigitalChillDrinks)

            if (digitalTimer != null) {
                return DrinksTimerState(isDigital = true)
            }

            val chillDrinksTimer = components.getComponent(OptionKey.ChillDrinksTimer)
            return chillDrinksTimer?.getIntegerValue()?.let {
                when {
                    it == -1 -> DrinksTimerState(
                        isDigital = false,
                        powerState = PowerState.OFF
                    )
                    it > -1 -> DrinksTimerState(
                        isDigital = false,
                        powerState = PowerState.ON,
                        testAppRemainingTimeInSeconds = it
                    )
                    else -> null
                }
            }
        }

        /**
         * Any non-string value gives null. The comparison ignores case, so "on" and "On" both
         * count as active.
         */
        fun getEnergySavingMode(components: Map<String, EcpApplianceComponent>): Boolean? {
            val value = components[OptionKey.EnergySavingMode.key]?.value?.rawValue as? String
                ?: return null
            return value.uppercase() == "ON"
        }

        /**
         * A missing component goes through the null-accepting getStringOrEmpty into
         * ModeState.fromValue.
         */
        fun getRestMode(
            components: Map<String, EcpApplianceComponent>
        ): ModeState = ModeState.fromValue(components.getComponent(OptionKey.RestModeState)?.getStringOrEmpty())

        /**
         * Null only when no string value can be read; otherwise the string is parsed.
         */
        fun getSabbathMode(components: Map<String, EcpApplianceComponent>): PowerState? {
            val value = components.getComponent(OptionKey.SabbathMode).getStringOrNull()
            return value?.let {
                PowerState.fromValue(value)
            }
        }

        /**
         * A missing component goes through the null-accepting getStringOrEmpty into
         * FeedbackSound.fromValue.
         */
        fun getKeySoundTone(components: Map<String, EcpApplianceComponent>)
        : FeedbackSound = FeedbackSound.fromValue(components.getComponent(OptionKey.KeySoundTone)?.getStringOrEmpty())

        /**
         * Same rule as getSabbathMode, for the accent light component.
         */
        fun getAccentLight(components: Map<String, EcpApplianceComponent>): PowerState? {
            val value = components.getComponent(OptionKey.AccentLight).getStringOrNull()
            return value?.let {
                PowerState.fromValue(value)
            }
        }

        /**
         * When neither duration component is in the list, currentDuration is returned unchanged.
         * Otherwise a nonzero chill duration wins, then a nonzero mid drawer duration, and two
         * zero values give -1. For example, a chill value of 0 and a mid drawer value of 1800 give
         * 1800.
         */
        fun getFoodProgramDuration(
            components: List<ReportComponent>,
            currentDuration: Long
        ): Long {
            val chillCavityFoodProgramDuration = findIntegerComponent(
                OptionKey.ChillCavityFoodProgramsDuration.key,
                components
            )
            val midDrawerFoodProgramDuration = findIntegerComponent(
                OptionKey.MidDrawerCavityFoodProgramsDuration.key,
                components
            )
            if (chillCavityFoodProgramDuration == null && midDrawerFoodProgramDuration == null) {
                return currentDuration
            }
            val chillDuration = chillCavityFoodProgramDuration?.value ?: 0
            val midDrawerDuration = midDrawerFoodProgramDuration?.value ?: 0

            return when {
                chillDuration != 0 -> chillDuration.toLong()
                midDrawerDuration != 0 -> midDrawerDuration.toLong()
                else -> -1L
            }
        }

        /**
         * A missing component, or a value that is not a List, counts as no alerts, so the result
         * is false.
         */
        fun hasAlert(
            components: Map<String, EcpApplianceComponent>,
            alarmType: AlarmType,
            alertId: OptionKey
        ): Boolean {
            val alerts = components[alertId.key]?.value?.rawValue as? List<AlertEntry> ?: emptyList()
            return alerts.any { it.type == alarmType }
        }

        /**
         * Each of the three durations is 0 seconds when its component is missing.
         */
        fun getAirFilterLifetimes(components: Map<String, EcpApplianceComponent>): MDR4AirFilter {
            return MDR4AirFilter(
                components.getComponent(OptionKey.FridgeAirFilterLifeTime)
                    .getIntOrZero().seconds,
                components.getComponent(OptionKey.FridgeAirFilterLifeTimeChangeThreshold)
                    .getIntOrZero().seconds,
                components.getComponent(OptionKey.FridgeAirFilterLifeTimeBuyThreshold)
                    .getIntOrZero().seconds
            )
        }

        /**
         * Uses the range max in seconds only when it is at least one whole hour. For example, 1800
         * gives 0 whole hours and falls back, while 7200 is used as 2 hours. The fallback is 30
         * hours for the special model variant and 12 hours otherwise, including a null calneTec.
         */
        fun getFreezerBoostTime(
            components: Map<String, EcpApplianceComponent>,
            calneTec: CalneTec?
        ): Duration {
            val boostModeDuration =
                (components[OptionKey.FreezerCavityBoostModeTime.key]?.value as? StepRangeInteger)?.max?.seconds

            if (boostModeDuration != null && boostModeDuration.inWholeHours != 0L)
                return boostModeDuration

            return if (calneTec.isSpecialModelVariant()) {
                30.hours
            } else {
                12.hours
            }
        }
    }
}
