/*
 * Keeps an in-memory model of each oven, keyed by appliance id. The model is built from the app
 * store's oven plus the capabilities fetched through the capabilities repository, and socket
 * updates keep it current. initialiseOven returns the cached model when there is one; otherwise it
 * converts the store oven, attaches programs, sensors, a camera flag and a temperature-derived
 * flag, caches the result and checks it against the synced program. observeOvenModel merges
 * socket-driven refreshes with initialisations guarded by a mutex. sendCommand sends either over
 * HTTP, wrapped in start/stop traces, or through the socket sender, chosen by useV1.
 */
package app.loader

import api.ApplianceClient
import app.appliance.model.ApplianceType
import auth.AuthHeaderProvider
import camera.CameraSnapshotService
import app.capabilities.cache.CapabilitiesRepository
import capability.CameraCapability
import capability.OvenCapability
import capability.OvenProgram
import capability.ProgramsCapability
import capability.SensorsCapability
import capability.SettingsCapability
import capability.TemperatureCapability
import com.google.android.gms.internal.measurement.i1_2
import app.appliance.command.CommandSender
import commands.Command
import database.DatabaseTransactor
import app.model.ErrorType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import mapper.ApplianceMapper
import mapper.isSensorKey
import mapper.isSettingKey
import mapper.parseProgramOptions
import model.CameraSnapshot
import appliance.oven.CavityPosition
import appliance.oven.Oven as StoreOven
import model.CommandKey
import model.DoubleCavityOven
import model.NamedProgram
import model.Oven
import model.ProgramType
import model.SensorType
import model.SingleCavityOven
import monitoring.TraceListener
import outcome.CommandOutcome
import outcome.Outcome
import protocol.ProtocolType
import app.result.failedResult
import socket.SocketService
import socket.SocketUpdate
import store.AppStore
import app.device.TimeFormatter
import traces.OvenTraces
import tracing.Trace
import app.connectivity2.TraceDispatcher
import tracing.Tracer
import account.model.TemperatureUnit
import util.selectAppliances
import util.sendSocketCommand

class OvenController(
    val authTokenProvider: AuthHeaderProvider,
    val applianceClient: ApplianceClient,
    val commandSender: CommandSender,
    val socketService: SocketService,
    val cameraSnapshotService: CameraSnapshotService,
    tracer: Tracer,
    val traceDispatcher: TraceDispatcher,
    val timeFormatter: TimeFormatter,
    val commandScheduler: AppStore,
    val applianceSource: ApplianceMapper,
    val settingsStore: CapabilitiesRepository,
    val cacheManager: CacheManager,
    val dbTransactor: DatabaseTransactor,
) {
    /**
     * Oven models per appliance id. getOven reads this map, initialiseOven and refreshOven write
     * it, and observeOvenModel drops an entry when asked to clear the cache.
     */
    var ovenCache = HashMap<String, Oven>()
    /**
     * Programs per appliance id, stored on the first successful load, so later initialisations for
     * that id reuse them instead of the freshly fetched ProgramsCapability.
     */
    val cachedPrograms = HashMap<String, List<OvenProgram>>()
    /**
     * Starting sensor list per id for initialiseOven; when an id has no entry, the
     * SensorsCapability list from the fetched capabilities is used instead.
     */
    val cachedCapabilities = HashMap<String, List<OvenProgram>>()

    /**
     * Passed as the processor to sendSocketCommand on the socket command path.
     */
    val ovenProcessor = i1_2(TraceListener(traceDispatcher), ApplianceType.Oven)

    /**
     * Set on the first observeOvenModel call, so the background load runs once per controller.
     */
    var initialised: Boolean = false

    private val initialiseMutex = Mutex()

    /**
     * A cache hit returns at once, so the store, the capabilities and the program check are only
     * consulted while the id is not yet cached.
     */
    suspend fun initialiseOven(id: String): Outcome<Oven> {
        val cachedOven = getOven(id)
        if (cachedOven != null) {
            return Outcome.Success(cachedOven)
        }

        // Fails both when the store yields no appliance list and when the list has no entry with
        // this id.
        val appliance = selectAppliances(commandScheduler.getState())?.firstOrNull { it.id == id }
            ?: return Outcome.Failure(ErrorType.GENERAL.toError("initialiseOven failed when fetching appliance: there is no such appliance in the store with id: $id"))
        // Only store ovens convert; any other appliance type fails, and its type goes into the
        // message.
        val oven = (appliance as? StoreOven)?.toOvenModel()
            ?: return Outcome.Failure(ErrorType.GENERAL.toError("initialiseOven failed when fetching appliance: failed cast to Oven. Appliance is ${appliance.type}"))
        var programs: List<OvenProgram>? = cachedPrograms[id]
        var sensorIdLookupTable: List<OvenProgram>? = cachedCapabilities[id]

        getOven(id)?.refresh()
        getOven(id)?.refresh()

        // A failed capability fetch becomes null and is read as empty below, so programs stay null
        // unless already cached and the call fails further down.
        val capabilities = getOvenCapabilities(oven).getOrNull()
        val cameraCapabilities = capabilities.orEmpty().filterIsInstance<CameraCapability>()
        val temperatureUnit = commandScheduler.getState().settings.preferences.temperature?.unit
            ?: TemperatureUnit.Celsius
        val temperatureCapabilities = capabilities.orEmpty().filterIsInstance<TemperatureCapability>()
        // True only when the user's unit is Fahrenheit (Celsius when unset) and at least one
        // TemperatureCapability exists; each cavity stores it as energySavingMode.
        val fahrenheitWithTemperatureCapability =
            temperatureUnit == TemperatureUnit.Fahrenheit && temperatureCapabilities.isNotEmpty()

        // Only the first ProgramsCapability is used; an empty program list still counts as success
        // and gets cached.
        if (programs == null) {
            val capabilityPrograms = capabilities
                ?.filterIsInstance<ProgramsCapability>()
                ?.firstOrNull()
                ?.programs
            val programsOutcome: Outcome<List<OvenProgram>> = if (capabilityPrograms != null) {
                Outcome.Success(capabilityPrograms)
            } else {
                Outcome.Failure(ErrorType.GENERAL.toError("Unable to get oven programs"))
            }
            if (programsOutcome is Outcome.Success) {
                cachedPrograms[id] = programsOutcome.value
                programs = programsOutcome.value
            }
        }

        if (sensorIdLookupTable == null) {
            sensorIdLookupTable = capabilities
                ?.filterIsInstance<SensorsCapability>()
                ?.firstOrNull()
                ?.sensors
        }

        // Nothing is cached on this failure, so the next call tries the whole load again.
        if (programs == null || oven == null) {
            return Outcome.Failure(ErrorType.GENERAL.toError("cachedPrograms or oven is null"))
        }

        // With no sensor list from the cache or the capabilities, the cavities get an empty list.
        val availablePrograms = sensorIdLookupTable.orEmpty()

        // A double oven gets the same programs, sensors and flags in both cavities, since the
        // capabilities are read for one cavity only.
        val updatedOven = when (oven) {
            is SingleCavityOven -> oven.copy(
                cavity = oven.cavity.copy(
                    programs = programs,
                    sensorIdLookupTable = availablePrograms,
                    hasCamera = cameraCapabilities.isNotEmpty(),
                    energySavingMode = fahrenheitWithTemperatureCapability,
                ),
            )

            is DoubleCavityOven -> oven.copy(
                upperCavity = oven.upperCavity.copy(
                    programs = programs,
                    sensorIdLookupTable = availablePrograms,
                    hasCamera = cameraCapabilities.isNotEmpty(),
                    energySavingMode = fahrenheitWithTemperatureCapability,
                ),
                lowerCavity = oven.lowerCavity.copy(
                    programs = programs,
                    sensorIdLookupTable = availablePrograms,
                    hasCamera = cameraCapabilities.isNotEmpty(),
                    energySavingMode = fahrenheitWithTemperatureCapability,
                ),
            )
        }

        ovenCache[id] = updatedOven

        val existingOven = getOven(id)
        // existingOven is the model just stored, so a pending update carried by the store oven is
        // applied to the cached entry through withPendingUpdate.
        if (oven.pendingUpdate != null && existingOven != null) {
            ovenCache[id] = existingOven.withPendingUpdate(oven.pendingUpdate)
        }

        val ovenInCache = ovenCache[id]
            ?: return Outcome.Failure(ErrorType.GENERAL.toError("initialiseOven failed. ovenCache is null"))

        // May delete the appliance's cached program before the oven is returned.
        syncOvenProgram(ovenInCache)

        return Outcome.Success(ovenInCache)
    }

    /**
     * Returns null when no update targets this id or the oven is not cached yet, and
     * observeOvenModel's mapNotNull drops those nulls. The changes of every matching update are
     * flattened in order, handed first to commandSender.handleUpdates and then applied to the
     * cached oven. A result that is not an Oven yields null and leaves the cache as it was.
     */
    suspend fun refreshOven(
        socketCommands: List<SocketUpdate>,
        applianceId: String,
    ): Outcome<Oven>? {
        val appliance = getOven(applianceId)
        val commands = socketCommands.filter { it.applianceId == applianceId }

        if (commands.isNotEmpty() && appliance != null) {
            var newOven: Oven? = null
            commandSender.handleUpdates(applianceId, commands.flatMap { it.changes })
            newOven =
                applianceSource
                    .applyUpdates(appliance, commands.flatMap { it.changes }, null) as? Oven

            // Only a change of cavity status counts here; changes to other properties do not
            // trigger syncOvenProgram.
            val changedProperties = newOven?.let { !sameOven(it, appliance) } ?: false

            if (changedProperties) {
                newOven?.let {
                    syncOvenProgram(it)
                }
            }

            newOven?.let {
                ovenCache[applianceId] = it
            }

            return newOven?.let { Outcome.Success(it) }
        }

        return null
    }

    /**
     * Compares cavity status only. Ovens of different cavity kinds count as different, so a
     * single-cavity oven against a double one gives false and triggers a program sync.
     */
    private fun sameOven(
        oven: Oven,
        cachedOven: Oven,
    ): Boolean {
        if (oven is SingleCavityOven && cachedOven is SingleCavityOven) {
            return oven.cavity.status == cachedOven.cavity.status
        }

        if (oven is DoubleCavityOven && cachedOven is DoubleCavityOven) {
            return oven.upperCavity.status == cachedOven.upperCavity.status &&
                oven.lowerCavity.status == cachedOven.lowerCavity.status
        }

        return false
    }

    /**
     * Collects the named programs running in the cavities and compares them with the first synced
     * program stored for the appliance. If any running name differs from that name, or none is
     * stored, the cached program is deleted. For example, with upper "Bread", lower "Pizza" and
     * synced "Bread", the check fails and the program is deleted. When no cavity runs a
     * NamedProgram, nothing happens.
     */
    suspend fun syncOvenProgram(oven: Oven) {
        val id = oven.id
        val ovenInCache = oven.cavities.mapNotNull { it.program as? NamedProgram }
        val applianceData = dbTransactor.programDao.getSyncedPrograms(id).firstOrNull()
        val nameOfSyncedProgramOnOven = applianceData?.name

        if (ovenInCache.isNotEmpty()) {
            val hasProgramOnAppliance = ovenInCache.all { it.name == nameOfSyncedProgramOnOven }

            if (!hasProgramOnAppliance) {
                cacheManager.programCache.deleteProgram(id)
            }
        }
    }

    fun getOven(id: String): Oven? = ovenCache[id]

    /**
     * The oven [id] among [appliances] (the store's appliance list), in the form this controller keeps
     * it (as initialiseOven builds it from the store's oven); a failure when the list holds no oven
     * with that id.
     */
    fun fetchAppliances(appliances: List<*>, id: String): app.support.ValueSupplier<Oven> {
        val oven = appliances.filterIsInstance<StoreOven>().firstOrNull { it.id == id }?.toOvenModel()
            ?: return app.support.Failure(app.support.OneError("GENERAL", "fetchAppliances failed: there is no oven with id: $id"))
        return app.support.Success(oven)
    }

    /** The oven [applianceId] as the app store holds it, each time the controller's state of it changes. */
    fun observeOven(
        applianceId: String,
        clearOvenCache: Boolean,
    ): Flow<Outcome<appliance.oven.Oven>> = storeOvenFlow(applianceId, clearOvenCache)

    /** The oven [applianceId] as the app store holds it: the status the assisted programs check. */
    fun observeStatus(applianceId: String, clearCache: Boolean): Flow<Outcome<appliance.oven.Oven>> =
        observeOven(applianceId, clearCache)

    /**
     * Merges three live sources: socket refreshes, a load under the mutex that first drops the
     * cached entry when clearOvenCache is set so the oven is rebuilt from the store, and the
     * current cache entry. Since the flows are merged, their emissions may arrive in any order.
     */
    fun observeOvenModel(
        applianceId: String,
        clearOvenCache: Boolean,
    ): Flow<Outcome<Oven>> {
        // The first observer triggers a one-off background load of the oven.
        if (!initialised) {
            initialised = true
            // The background load and the flow's load share initialiseMutex, so they never run at
            // once; whichever comes second finds the oven cached if the first succeeded.
            GlobalScope.launch {
                initialiseMutex.withLock { initialiseOven(applianceId) }
            }
        }

        return merge(
            socketService.updates.mapNotNull { refreshOven(it, applianceId) },
            flow { },
            flow {
                // Removal and reload happen under one lock, so no other initialisation in this
                // controller can refill the entry between the two steps.
                val outcome = initialiseMutex.withLock {
                    if (clearOvenCache) {
                        ovenCache.remove(applianceId)
                    }
                    initialiseOven(applianceId)
                }
                emit(outcome)
            },
            flow {
                // Emits nothing while the oven is not cached.
                getOven(applianceId)?.let { emit(Outcome.Success(it)) }
            },
        )
    }

    /**
     * Decodes the repository's JSON and builds up to five capabilities. For a double-cavity oven,
     * programs and the cavity capability are read from the upper cavity. Any repository failure
     * becomes failedResult.
     */
    suspend fun getOvenCapabilities(oven: Oven): Result<List<OvenCapability>> {
        val applianceId = oven.id
        val result = settingsStore.getCapabilities(applianceId, oven.type.isSmart, oven)

        return result.fold(
            onSuccess = { response ->
                val ovenCavityType = when (oven) {
                    is DoubleCavityOven -> CavityPosition.UPPER
                    is SingleCavityOven -> oven.cavity.position
                }

                val capabilities = Json.decodeFromString(JsonObject.serializer(), response.json)

                val cavityCapabilities = ApplianceMapper.cavityPrograms(capabilities, ovenCavityType)
                val programsCapability = if (cavityCapabilities == null) {
                    null
                } else {
                    val programs = ArrayList<OvenProgram>()
                    for ((key, value) in cavityCapabilities) {
                        // Every key that is neither a setting nor a sensor key counts as a
                        // program, with options parsed for this cavity.
                        val program = if (!isSettingKey(key) && !isSensorKey(key)) {
                            OvenProgram(
                                ProgramType.fromKey(key),
                                parseProgramOptions(value.jsonObject, ovenCavityType),
                            )
                        } else {
                            null
                        }
                        if (program != null) {
                            programs.add(program)
                        }
                    }
                    ProgramsCapability(programs)
                }

                // Sensors are only described on the single cavity entry.
                val singleCavityCapabilities =
                    ApplianceMapper.cavityCapabilities(capabilities, CavityPosition.SINGLE)
                val sensorsCapability = if (singleCavityCapabilities != null) {
                    val sensors = ArrayList<OvenProgram>()
                    for ((key, value) in singleCavityCapabilities) {
                        val sensor = if (isSensorKey(key)) {
                            // Sensor keys that SensorType does not recognise are skipped, and an
                            // empty result gives no SensorsCapability.
                            SensorType.fromKey(key)?.let {
                                OvenProgram(it, parseProgramOptions(value.jsonObject, CavityPosition.SINGLE))
                            }
                        } else {
                            null
                        }
                        if (sensor != null) {
                            sensors.add(sensor)
                        }
                    }
                    if (sensors.isNotEmpty()) SensorsCapability(sensors) else null
                } else {
                    null
                }

                val settingsCapability =
                    SettingsCapability.from(capabilities, applianceSource.json, CavityPosition.SINGLE)
                val json = applianceSource.json
                val cameraCapability = capabilities["camera"]?.let {
                    // Decoded as nullable, so a JSON null under "camera" leaves out the camera
                    // capability and the oven gets hasCamera false.
                    json.decodeFromJsonElement(CameraCapability.serializer().nullable, it)
                }

                val capabilityList = listOf<OvenCapability?>(
                    programsCapability,
                    sensorsCapability,
                    settingsCapability,
                    cameraCapability,
                    applianceSource.parseCavityCapability(capabilities, ovenCavityType),
                ).filterNotNull()

                Result.success(capabilityList)
            },
            onFailure = {
                failedResult("getOvenCapabilities failed.")
            },
        )
    }

    suspend fun getCameraSnapshot(id: String): Outcome<CameraSnapshot> {
        val token = authTokenProvider.getAuthHeader()

        // An empty auth header fails before any network call.
        if (token.isEmpty()) {
            return Outcome.Failure(ErrorType.GENERAL.toError("getOvenCameraSnapshot failed. no authorization header provided"))
        }

        val snapshot = cameraSnapshotService.getSnapshot(token, id)

        return if (snapshot.isSuccess) {
            val response = snapshot.getOrNull()
            // A successful call with no body still yields a snapshot, with null url and token.
            Outcome.Success(CameraSnapshot(response?.url, response?.token))
        } else {
            Outcome.Failure(ErrorType.GENERAL.toError("getOvenCameraSnapshot failed. ${snapshot.exceptionOrNull()?.message}"))
        }
    }

    suspend fun sendCommand(
        applianceId: String,
        commands: Array<Command>,
        useV1: Boolean,
        cavityType: CavityPosition,
        protocolType: ProtocolType,
    ): CommandOutcome {
        val token = authTokenProvider.getAuthHeader()

        if (token.isEmpty()) {
            return CommandOutcome.Failure(ErrorType.GENERAL.toError("sendCommand failed. no authorization header provided"))
        }

        // On the HTTP path, a trace is started before the call for each traced command and stopped
        // after it with the call's success flag. The tag joins the appliance id and the command
        // value, so id "abc" with "START" gives "abcSTART", the same tag for start and stop.
        if (!useV1) {
            commands.forEach { commandItem ->
                traceFor(commandItem)?.let { oven_trace ->
                    val oven_trace_tag = "$applianceId${commandItem.value}"
                    traceDispatcher.start(oven_trace, oven_trace_tag)
                }
            }

            val response =
                applianceClient.sendCommands(token, applianceId, *commands)

            val success = response.success
            commands.forEach { commandItem ->
                traceFor(commandItem)?.let { oven_trace ->
                    val oven_trace_tag = "$applianceId${commandItem.value}"
                    traceDispatcher.stop(oven_trace, oven_trace_tag, success)
                }
            }

            return if (!response.success) {
                // A failure response without an error message yields an empty message.
                CommandOutcome.Failure(ErrorType.GENERAL.toError(response.error?.message ?: ""))
            } else {
                CommandOutcome.Success
            }
        } else {
            val processCommand = sendSocketCommand(
                sender = commandSender,
                applianceId = applianceId,
                commands = commands,
                processor = ovenProcessor,
                timeFormatter = timeFormatter,
                cavity = cavityType,
                protocolType = protocolType,
            )

            // On the socket path, a failure carries the Result's string form as its message.
            return if (processCommand.isFailure) {
                CommandOutcome.Failure(ErrorType.GENERAL.toError(processCommand.toString()))
            } else {
                CommandOutcome.Success
            }
        }
    }

    companion object {
        /**
         * Only the execute-command key for the SINGLE cavity is traced, and only its values
         * "START" and "STOPRESET"; every other key or value returns null, so no trace starts.
         */
        fun traceFor(command: Command): Trace? {
            val isUpdateControlCommand = command.key == CommandKey.EXECUTE_COMMAND.forCavity(CavityPosition.SINGLE)
            return when {
                isUpdateControlCommand -> {
                    when (command.value) {
                        "START" -> OvenTraces.START_PROGRAM
                        "STOPRESET" -> OvenTraces.STOP_PROGRAM
                        else -> null
                    }
                }

                else -> {
                    null
                }
            }
        }
    }
}
