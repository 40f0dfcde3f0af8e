/*
 * Keeps an in-memory model of each hood appliance and sends control commands to hoods. The model
 * is built from the appliance held in the app store plus capabilities fetched through the
 * capabilities repository. getHood and fetchApplianceWithCapabilities both go through
 * warmUpCaches, which fetches and parses the capability JSON. From it, warmUpCaches derives fan
 * levels, filter flags, reminder thresholds, sound and clock support and the odor filter tier,
 * stores the hood in hoodCache and pushes those values to the store appliance with an
 * UpdateApplianceFromModel action. sendCommand registers a pending command group in the command
 * queue before sending, and refreshHoodFromCommands later feeds incoming metrics to that queue and
 * folds them into the cached hood. hoodCache and capabilitiesCache are plain HashMaps keyed by
 * appliance id and shared by all of these methods, with no locking in this class.
 */
package app.recipe2

import app.appliance.model.Appliance
import app.appliance17.ControlCommand
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.brightness.ErrorCategory
import app.brightness.FanLevel
import app.brightness.HoodCapabilityKey
import app.brightness.HoodFlags
import app.brightness.HoodLevels
import app.brightness.HoodModel
import app.brightness.toHoodModel
import app.brightness.ProductTier
import app.cache.CommandResultSet as CommandEntry
import app.cache.HoodSocketHandler as CommandQueue
import app.cache.SendCommandJob as QueueEntry
import app.capabilities.cache.CapabilitiesRepository
import app.capabilities.cache.StoreSettings
import app.care.debugmenu.AppState
import app.connectivity2.TraceDispatcher
import app.core2.UpdateApplianceFromModel
import app.coroutine.HoodEvsaTecPreferences
import app.result.failedResult as failureResult
import app.socket2.AppliancesDataEntity as ApplianceDataEntity
import app.socket2.MetricsEntity
import app.socket2.SocketServiceImpl
import hood.state.HoodStateMapper
import app.support.CommandOutcome
import app.support.Failure
import app.support.FailureOutcome
import app.support.Outcome
import app.support.ProbeResultSuccess
import app.support.Success
import app.tracing.TraceKeys
import app.viewmodel2.FlowViewModel
import hood.entity.AutoLocalTimeOffset
import hood.entity.CharcoalFilterReminderThreshold
import hood.entity.DrawerStatus
import hood.entity.GreaseFilterReminderThreshold
import hood.entity.CharcoalFilterIndication as HoodFilterCharcIndication
import hood.entity.GreaseFilterIndication as HoodFilterGreaseIndication
import hood.entity.TvocFilterIndication as HoodFilterTvocIndication
import hood.entity.HoodProgram
import hood.entity.HoodPrograms
import hood.entity.LightColorTemperature
import hood.entity.LightIntensity
import hood.entity.LightSettingsBase
import hood.entity.SoundVolume
import hood.entity.TargetDuration
import hood.entity.TimeZoneDatabaseName
import hood.entity.TvocFilterReminderThreshold
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import app.recipe2.appliances
import app.recipe2.repository
import app.recipe2.findById
import app.recipe2.hoodSettings
import app.recipe2.model
import app.recipe2.removeCommandGroup
import app.recipe2.awaitCommandGroup
import app.recipe2.processMetrics
import app.recipe2.updateFromMetrics

/**
 * capabilityClient is cast to CapabilitiesRepository, and the publisher's current state is cast to
 * AppState, both without a check. These are preconditions: a different type throws
 * ClassCastException at the first fetch or store read.
 */
internal class HoodApplianceManager(
    /* components */
    private val authProvider: AuthRepository,
    private val commandSender: ApplianceCommandClient,
    val applianceRegistry: SocketServiceImpl,
    private val attributeStore: TraceDispatcher,
    private val eventPublisher: FlowViewModel,
    private val deviceStateStore: HoodEvsaTecPreferences,
    private val capabilityClient: StoreSettings,
    private val commandQueue: CommandQueue,
    private val hoodFactory: HoodStateMapper,
){

    /**
     * Maps an appliance id to the hood built by warmUpCaches. An entry exists only after a
     * warm-up, so processEvsaTecTypeChange and refreshHoodFromCommands return a failure or null
     * for ids missing here. It is an internal var, so code in the module can also read or replace
     * the whole map.
     */
    internal var hoodCache: HashMap<String, HoodModel> = HashMap()

    /**
     * Holds the parsed capabilities per appliance id. A failed fetch leaves any earlier entry in
     * place, so a later warm-up still derives flags from the last successful list. With no entry
     * at all, every lookup yields null and the hood gets empty fan levels and false flags.
     */
    private val capabilitiesCache = HashMap<String, List<LightSettingsBase>>()

    /**
     * Returns the hood from hoodCache. If the hood is not cached yet, the caches are warmed up
     * from the appliance in the store first.
     */

    suspend fun getHood(applianceId: String): Outcome<HoodModel?> {
        // A cache hit makes no network call; a miss falls through to a full warm-up from the
        // store.
        val hood = hoodCache[applianceId]
        // A cached hood is returned with the store's state of it. Capabilities are fetched only on the first call for an
        // appliance id.
        if (hood != null) return Success(withStoreState(hood))

        // there are no caps fetched for this appliance, so prefetch everything
        // A hood as the store keeps it (HoodModel2, as the list's mapper builds it) is read as the manager's HoodModel.
        val applianceModel = getApplianceFromStore(applianceId).let { (it as? app.brightness.HoodModel2)?.toHoodModel() ?: it }
        // Anything that is still not a HoodModel after the conversion, including a null from the
        // store, skips the warm-up. hoodCache then stays empty for this id, and the Failure below
        // is returned.
        if (applianceModel is HoodModel) warmUpCaches(applianceModel)

        // if hoodCache is empty at this point, something went wrong during getApplianceFromStore() or warmUpCaches()
        // return Failure
        return hoodCache[applianceId]
            ?.let {
                Success(it)
            } ?: run {
            Failure(ErrorCategory.GENERAL.fallback("getHood failed. hoodCache is null"))
        }
    }

    /**
     * Unlike getHood, this always re-fetches capabilities, even for a cached hood, and overwrites
     * the cached entry with the new result.
     */
    suspend fun fetchApplianceWithCapabilities(
        applianceModel: HoodModel
    ): Outcome<HoodModel?> {
        val applianceId = applianceModel.applianceId
        // fetch caps and add them in the maps
        warmUpCaches(applianceModel)

        // for proper processing, the method returns the updated hood
        return hoodCache[applianceId]?.let {
            Success(it)
        } ?: run {
            Failure(ErrorCategory.GENERAL.fallback("fetchApplianceWithCapabilities failed. hoodCache is null"))
        }
    }

    /**
     * Warms up local maps (capabilities, hoods) to optimize subsequent interactions with a specific hood.
     *
     * In this process:
     * 1. Capabilities of the hood are fetched and stored in a map.
     * 2. The hood flags, levels and odor filter type are derived from the capabilities and the hood is stored in hoodCache.
     * 3. The derived values are copied to the appliance in the store.
     **/
    suspend fun warmUpCaches(
        applianceModel: HoodModel,
    ) {
        val applianceId = applianceModel.applianceId
        // get capabilities & add them to capability map
        val result = getHoodCapabilities(applianceModel)
        // A failed fetch is only logged. The code below still runs and builds the hood from
        // whatever capabilitiesCache already holds for this id.
        if (result.isSuccess) {
            result.getOrNull()?.let { capabilitiesCache[applianceId] = it }
        } else {
            // capabilities could not be serialized
            println("warmUpCaches failed when fetching capabilities")
        }

        // Each field below takes the first capability of its type. For example, a list holding
        // HoodFilterCharcIndication, SoundVolume and AutoLocalTimeOffset but no
        // TimeZoneDatabaseName gives hoodCharcoalFilterSupported true,
        // hoodSoundSettingsIsSupported true and hoodSyncClockIsSupported false, because clock sync
        // needs both TimeZoneDatabaseName and AutoLocalTimeOffset.
        val capabilities = capabilitiesCache[applianceId]

        // create object
        val updatedHood = applianceModel.copy(
            hoodFanLevels = capabilities?.filterIsInstance<HoodPrograms>()?.firstOrNull()?.programs ?: emptyList(),
            supportedHoodFlags =
            HoodFlags(
                hoodCharcoalFilterSupported =
                capabilities?.filterIsInstance<HoodFilterCharcIndication>()?.firstOrNull() != null,
                hoodGreaseFilterSupported =
                capabilities?.filterIsInstance<HoodFilterGreaseIndication>()?.firstOrNull() != null,
                hoodTvocFilterSupported =
                capabilities?.filterIsInstance<HoodFilterTvocIndication>()?.firstOrNull() != null
            ),
            supportedHoodLevels =
            HoodLevels(
                charcoalFilterReminderThreshold =
                capabilities
                    ?.filterIsInstance<CharcoalFilterReminderThreshold>()
                    ?.firstOrNull()
                    ?.value,
                greaseFilterReminderThreshold =
                capabilities
                    ?.filterIsInstance<GreaseFilterReminderThreshold>()
                    ?.firstOrNull()
                    ?.value,
                tvocFilterReminderThreshold =
                capabilities
                    ?.filterIsInstance<TvocFilterReminderThreshold>()
                    ?.firstOrNull()
                    ?.value
            ),
            hoodSoundSettingsIsSupported = capabilities
                ?.filterIsInstance<SoundVolume>()
                ?.firstOrNull() != null,
            hoodSyncClockIsSupported =
            capabilities?.filterIsInstance<TimeZoneDatabaseName>()?.firstOrNull() != null &&
                    capabilities.filterIsInstance<AutoLocalTimeOffset>()?.firstOrNull() != null,
            autoLocalTimeOffset = capabilities?.filterIsInstance<AutoLocalTimeOffset>()?.firstOrNull(),
            isDrawerClosed = applianceModel.isDrawerClosed,
        )

        /* Odor filter type derived from the supported hood flags */
        val evsaTecType: ProductTier =
            resolveHoodAvailability(updatedHood.supportedHoodFlags, applianceId)
        // The tier comes from the freshly derived flags, so a hood without charcoal filter support
        // is stored as UNAVAILABLE, both here and in the cache, whatever the store held before.
        deviceStateStore.setHoodEvsaTecType(applianceId, evsaTecType)
        // The cache entry is the capability-derived copy with the tier set. The store copy below
        // is built separately from the live appliance.
        hoodCache[applianceId] = updatedHood.copy(evsaTecType = evsaTecType)

        // Push the fetched capabilities to the appliance in the store
        hoodCache[applianceId]?.let { hoodModel ->
            val liveObject = getApplianceFromStore(hoodModel.applianceId) as? HoodModel
            // If the store does not hold this appliance as a HoodModel, nothing is published and
            // only the cache changes. Only the capability-derived fields listed here are copied
            // onto the live appliance, so its other fields stay as the store has them.
            liveObject?.let { live ->
                val liveWithCaps = live.copy(
                    hoodFanLevels = hoodModel.hoodFanLevels,
                    supportedHoodFlags = hoodModel.supportedHoodFlags,
                    hoodSoundSettingsIsSupported = hoodModel.hoodSoundSettingsIsSupported,
                    hoodSyncClockIsSupported = hoodModel.hoodSyncClockIsSupported,
                    autoLocalTimeOffset = hoodModel.autoLocalTimeOffset,
                    evsaTecType = hoodModel.evsaTecType,
                    isDrawerClosed = hoodModel.isDrawerClosed,
                )
                // The store is changed only by publishing this action; the manager has no direct
                // write path to it.
                eventPublisher.onAction(UpdateApplianceFromModel(liveWithCaps))
            }
        }
    }

    /**
     * Reads the appliance synchronously from the publisher's current state. The result is
     * nullable, and callers treat null as an appliance the store does not hold.
     */
    private fun getApplianceFromStore(applianceId: String): Appliance? {
        val store = eventPublisher.currentState() as AppState
        val appliancesRepository = store.appliances.repository
        return appliancesRepository.findById(applianceId)
    }

    /**
     * Fetches the raw capability map as a JSON string and turns each known key into a typed
     * entity. Keys absent from the JSON give null and are dropped by listOfNotNull, so the list
     * holds at most one entity of each of the fourteen kinds.
     */
    private suspend fun getHoodCapabilities(hood: HoodModel): Result<List<LightSettingsBase>> {
        val applianceId = hood.applianceId
        val extendedModel = hood.model.isExtended
        val result = (capabilityClient as CapabilitiesRepository).getCapabilities(applianceId, extendedModel, hood)
        // A failed fetch becomes a failed Result through failureResult, which warmUpCaches logs
        // and skips. A malformed body makes decodeFromString throw inside onSuccess, and fold does
        // not catch that, so the exception leaves getHoodCapabilities.
        return result.fold(
            onSuccess = { body ->
                val json = Json.decodeFromString(JsonObject.serializer(), body.stringCapabilitiesMap)

                val hoodLight: HoodPrograms? = json["hoodFanLevel"]?.jsonObject?.get(
                    "values"
                )?.jsonObject?.map { entry ->
                    val durations =
                        listOf(TargetDuration.fromJson(hoodFactory.getJson(), json)).filterNotNull()
                    // Each key under hoodFanLevel.values becomes one HoodProgram through
                    // FanLevel.fromKey. Every program gets a durations list decoded from the
                    // top-level JSON, so three keys give three programs with identical durations,
                    // and no TargetDuration yields empty lists.
                    FanLevel.fromKey(entry.key).let { hoodFanLevel ->
                        HoodProgram(hoodFanLevel, durations)
                    }
                }?.let { HoodPrograms(it) }

                val lightColorTemperature: LightColorTemperature? =
                    json["lightColorTemperature"]?.let {
                        // Entities are decoded with the mapper's Json configuration, not with the
                        // default Json that parsed the body above.
                        hoodFactory.getJson().decodeFromJsonElement(LightColorTemperature.serializer(), it)
                    }

                val lightIntensity: LightIntensity? =
                    json["lightIntensity"]?.let {
                        hoodFactory.getJson().decodeFromJsonElement(LightIntensity.serializer(), it)
                    }

                val targetDuration: TargetDuration? = TargetDuration.fromJson(hoodFactory.getJson(), json)

                val hoodFilterCharcIndication: HoodFilterCharcIndication? = json["hoodFilterCharcIndication"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(HoodFilterCharcIndication.serializer(), it)
                }

                val hoodFilterGrease: HoodFilterGreaseIndication? = json["hoodFilterGreaseIndication"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(HoodFilterGreaseIndication.serializer(), it)
                }

                val hoodFilterTvoc: HoodFilterTvocIndication? = json["hoodFilterTvocIndication"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(HoodFilterTvocIndication.serializer(), it)
                }

                val charcoalFilterReminderThreshold: CharcoalFilterReminderThreshold? = json["charcoalFilterReminderThreshold"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(CharcoalFilterReminderThreshold.serializer(), it)
                }

                val greaseFilterReminderThreshold: GreaseFilterReminderThreshold? = json["greaseFilterReminderThreshold"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(GreaseFilterReminderThreshold.serializer(), it)
                }

                val tvocFilterReminderThreshold: TvocFilterReminderThreshold? = json["tvocFilterReminderThreshold"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(TvocFilterReminderThreshold.serializer(), it)
                }

                val soundVolume: SoundVolume? = json["soundVolume"]?.let {
                    hoodFactory.getJson().decodeFromJsonElement(SoundVolume.serializer(), it)
                }

                val timeZone: TimeZoneDatabaseName? = json["networkInterface"]?.jsonObject
                    ?.get("timeZoneDatabaseName")
                    ?.let {
                        // The time zone and the auto local time offset are both nested under
                        // networkInterface. Both must decode for warmUpCaches to mark clock sync
                        // as supported.
                        hoodFactory.getJson().decodeFromJsonElement(TimeZoneDatabaseName.serializer(), it)
                    }

                val minuteOfTheDay: AutoLocalTimeOffset? = json["networkInterface"]?.jsonObject
                    ?.get("autoLocalTimeOffset")
                    ?.let {
                        hoodFactory.getJson().decodeFromJsonElement(AutoLocalTimeOffset.serializer(), it)
                    }

                val hoodDrawer: DrawerStatus? = json["drawerStatus"]?.let {
                    // drawerStatus is added to the list, but warmUpCaches takes isDrawerClosed
                    // from the incoming model, not from this capability.
                    hoodFactory.getJson().decodeFromJsonElement(DrawerStatus.serializer(), it)
                }

                val capabilities = listOfNotNull(
                    hoodLight,
                    lightColorTemperature,
                    lightIntensity,
                    targetDuration,
                    hoodFilterCharcIndication,
                    hoodFilterGrease,
                    hoodFilterTvoc,
                    charcoalFilterReminderThreshold,
                    greaseFilterReminderThreshold,
                    tvocFilterReminderThreshold,
                    soundVolume,
                    timeZone,
                    minuteOfTheDay,
                    hoodDrawer,
                )

                Result.success(
                    capabilities
                )
            },
            onFailure = { failureResult("getHoodCapabilities failed.") }
        )
    }

    /**
     * Only the charcoal flag decides the result. With null flags or no charcoal support the tier
     * is UNAVAILABLE; otherwise it is the value the store's hood settings hold for this appliance,
     * mapped through ProductTier.fromValue.
     */
    private fun resolveHoodAvailability(hoodSoundFlags: HoodFlags?, applianceId: String): ProductTier {

        return if (hoodSoundFlags?.hoodCharcoalFilterSupported == true) {
            val filterType = (eventPublisher.currentState() as AppState).hoodSettings.evsaTecType(applianceId)

            return ProductTier.fromValue(filterType)
        } else {
            ProductTier.UNAVAILABLE
        }
    }

    /**
     * Returns once sendCommands has answered. timeoutCallback is handed only to the group's await
     * job and is never called here directly.
     */
    suspend fun sendCommand(
        applianceId: String,
        timeoutCallback: (String) -> Unit,
        vararg commands: ControlCommand,
    ): CommandOutcome {
        val authHeader = authProvider.getAuthHeader()
        // An empty header returns before anything is queued or timed, so no pending group is left
        // behind.
        if (authHeader.isEmpty()) {
            return FailureOutcome(
                ErrorCategory.GENERAL
                    .fallback("sendCommand failed. no authorization header provided")
            )
        }
        // For appliance A1 and commands with ids x and y, the key is A1_x_y. Sending the same ids
        // again for the same appliance yields the same key.
        val commandGroup = commands.toList()
        // key of the command group: the appliance id followed by the ids of its commands
        val commandGroupKey = applianceId + commandGroup.joinToString("_", "_") { it.commandId }
        // Each queued entry records the command id and value, with null and false for its other
        // two fields.
        val groupEntries =
            commandGroup.map {
                CommandEntry(
                    it.commandId,
                    it.commandValue,
                    null,
                    false
                )
            }

        // A group with the same key is removed before the new job is launched and stored, so a
        // repeated command group is registered once.
        commandQueue.removeCommandGroup(commandGroupKey)
        // The await job runs in the queue's scope. It and its group are in pendingCommandGroups
        // before sendCommands is called, so the group exists for as long as the request is in
        // flight.
        val job = commandQueue.launch {
            commandQueue.awaitCommandGroup(commandGroupKey, timeoutCallback)
        }
        commandQueue.pendingCommandGroups[commandGroupKey] = QueueEntry(job, groupEntries)

        // Only fan level commands are timed. start and stop use the same attribute, the appliance
        // id directly followed by the value: id A1 and value 3 give A13.
        for (command in commands) {
            val eventKey =
                if (command.commandId == HoodCapabilityKey.HOOD_FAN_LEVEL.key) TraceKeys.hoodFanLevelCommand else null
            if (eventKey != null) {
                val attributeValue =
                    StringBuilder().append(applianceId).append(command.commandValue).toString()
                attributeStore.startTimer(eventKey, attributeValue)
            }
        }

        val response = commandSender.sendCommands(authHeader, applianceId, *commands)
        // The success flag goes to stopTimer, so timers are closed whether or not the send
        // succeeded.
        val isQueued = response.success

        for (command in commands) {
            val eventKey =
                if (command.commandId == HoodCapabilityKey.HOOD_FAN_LEVEL.key) TraceKeys.hoodFanLevelCommand else null
            if (eventKey != null) {
                val attributeValue =
                    StringBuilder().append(applianceId).append(command.commandValue).toString()
                attributeStore.stopTimer(eventKey, attributeValue, isQueued)
            }
        }

        return if (response.success) {
            ProbeResultSuccess
        } else {
            // A rejected send removes its pending group. A null error message gives an empty
            // fallback message.
            commandQueue.removeCommandGroup(commandGroupKey)
            FailureOutcome(
                ErrorCategory
                    .GENERAL
                    .fallback(response.errorResponse?.message ?: "")
            )
        }
    }

    /**
     * Only hoods already in hoodCache are changed. For an unknown id nothing is written to
     * deviceStateStore or the store, and an ODOUR_FILTER failure is returned.
     */
    fun processEvsaTecTypeChange(applianceId: String, evsaTecType: ProductTier): Outcome<HoodModel?> {
        var newODFHood = hoodCache[applianceId]?.copy(evsaTecType = evsaTecType)

        return newODFHood?.let {
            hoodCache[applianceId] = it

            deviceStateStore.setHoodEvsaTecType(applianceId, evsaTecType)
            // Retrieve hood from store
            val applianceModel = getApplianceFromStore(applianceId) as? HoodModel

            applianceModel?.let { appliance ->
                val liveWithCaps = appliance.copy(
                    evsaTecType = evsaTecType
                )
                // The store copy changes only evsaTecType, so the other live fields stay as
                // they are.
                eventPublisher.onAction(UpdateApplianceFromModel(liveWithCaps))
            }

            // The returned hood is the cache copy, returned whether or not the store held the
            // appliance.
            Success(it)
        } ?: run {
            Failure(ErrorCategory.ODOUR_FILTER.fallback("processEvsaTecTypeChange failed"))
        }
    }

    /**
     * Returns null, not a Failure, when no entity matches the appliance or the hood is not cached.
     * Callers can only tell that there was nothing to apply by the null.
     */
    suspend fun refreshHoodFromCommands(
        commands: List<ApplianceDataEntity>,
        applianceId: String
        ): Outcome<HoodModel?>? {
        val filteredCommands = commands.filter { it.applianceId == applianceId }

        val hoodModel = hoodCache[applianceId]

        if (filteredCommands.isEmpty() || hoodModel == null) {
            return null
        }

        val extractedCommands = ArrayList<MetricsEntity>()
        for (command in filteredCommands) {
            extractedCommands.addAll(command.metrics)
        }

        // The metrics of every matching entity go to the command queue first, and the same metrics
        // then update the cached hood.
        commandQueue.processMetrics(extractedCommands)

        // A result that is not a HoodModel leaves the cache unchanged, and the method then returns
        // null.
        val updatedHood = hoodFactory.updateFromMetrics(hoodModel, filteredCommands.flatMap { it.metrics }, null) as? HoodModel
        if (updatedHood != null) {
            hoodCache[applianceId] = updatedHood
        }
        return updatedHood?.let { Success(it) }
    }

}
