/*
 * Keeps per-hob caches and sends commands to appliances. getHob answers from hobCache only when
 * capabilitiesCache also holds that id; otherwise it takes the hob from the app state store and
 * runs enrichHob. enrichHob calls fetchCapabilities, which parses a JSON capability string into
 * capability objects. It then derives programs, the drying-cycle flag and hobTarget, writes them
 * into hobCache and dispatches UpdateApplianceFromModel to the event bus. sendCommand needs an
 * access token, brackets the network call with roundtrip traces for fan commands and maps the
 * response to a CommandOutcome.
 */
package app.coroutines

import app.appliance17.ControlCommand
import app.appliance19.ApplianceCommandClient
import app.appliance.state.ApplianceStateConverter
import app.auth2.AuthRepository
import app.cache.TimedCache
import app.capabilities.cache.CapabilitiesRepository
import app.capabilities.cache.GetCapabilitiesResult
import app.capabilities.cache.StoreSettings
import app.care.debugmenu.AppState
import app.connectivity2.TimerKey
import app.connectivity2.TraceDispatcher
import app.core2.UpdateApplianceFromModel
import app.appliance.hob.ApplianceData
import app.model.CapabilityName
import app.model.ErrorType
import app.brightness.FanLevel as FanSpeed
import app.model.HobTarget
import app.result.failedResult
import app.socket2.SocketServiceImpl
import app.support.Failure
import app.support.FailureOutcome
import app.support.OneError
import app.support.Outcome
import app.support.CommandOutcome
import app.support.ProbeResultSuccess
import app.support.Success
import app.ui11.snakeToCamelCase
import app.tracing.HB_ROUNDTRIP_FAN_TOGGLE
import app.viewmodel2.FlowViewModel
import appliance.HobCapabilityBase
import appliance.HobHood
import appliance.HobProgram
import appliance.HobPrograms
import appliance.HobZone5
import appliance.HoodDryingCycle
import appliance.TargetDuration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.koin.core.context.GlobalContext

/**
 * Caches hobs together with their hood capabilities and sends commands to them.
 *
 * @param sessionHolder provides the access token for API calls
 * @param commandSender sends commands to the appliance
 * @param dataSource appliance socket service
 * @param statusReporter traces command roundtrips
 * @param eventBus holds the app state and receives actions that update the UI
 * @param capabilityFetcher hob/hood capability data
 */
class HobManager(
    private val sessionHolder: AuthRepository,
    private val commandSender: ApplianceCommandClient,
    private val dataSource: SocketServiceImpl,
    private val statusReporter: TraceDispatcher,
    private val eventBus: FlowViewModel,
    private val capabilityFetcher: StoreSettings,
) {
    /**
     * Both values are resolved from the Koin global context when the object is constructed, so
     * Koin must already be started by then.
     */
    private val jsonProvider: ApplianceStateConverter = GlobalContext.get().get()
    private val configStore: TimedCache = GlobalContext.get().get()

    /**
     * Keyed by appliance id. Each entry is a copy of the hob with capabilities, hasDryingCycle and
     * hobTarget filled in by enrichHob.
     */
    private var hobCache = hashMapOf<String, ApplianceData>()
    /**
     * Written only when a capability fetch succeeds. getHob treats the presence of a key here as
     * the sign that the cached hob is complete.
     */
    private val capabilitiesCache: MutableMap<String, MutableList<HobCapabilityBase>> = hashMapOf()

    /**
     * Returns Failure only when the id is neither cached nor present in the store as
     * ApplianceData. If the fetch fails, enrichHob still writes hobCache, so the result is Success
     * with empty capabilities, and the next call enriches again.
     */
    suspend fun getHob(fdk: String): Outcome<ApplianceData> {
        // A cached hob whose capabilities were fetched is returned without fetching them again,
        // so it is not refreshed here.
        hobCache[fdk]?.takeIf { capabilitiesCache.containsKey(fdk) }?.let { return Success(it) }
        ((eventBus.getState() as AppState).coreState.store.getAppliance(fdk) as? ApplianceData)?.let {
            // The store's copy is used as the base, and enrichHob writes hobCache whatever the
            // fetch outcome.
            enrichHob(it)
        }
        return if (hobCache[fdk] != null) {
            Success(hobCache[fdk]!!)
        } else {
            Failure(
                OneError(
                    errorCode = ErrorType.GENERAL.name,
                    message = "getHob failed. hobCache is null"
                )
            )
        }
    }

    /**
     * Maps a command to the timer key used to trace its roundtrip, if it has one.
     * */
    private fun ControlCommand.toTimerKey(): TimerKey? = when (commandId) {
        // The fan speed and hood state commands share one timer key, so both are traced as the
        // same roundtrip type.
        CapabilityName.HOB_TO_HOOD_FAN_SPEED.value,
        CapabilityName.HOB_TO_HOOD_STATE.value,
        -> HB_ROUNDTRIP_FAN_TOGGLE
        else -> null
    }

    /**
     * When the fetch fails, any earlier capabilitiesCache entry for this id is kept and used for
     * the derivation below.
     */
    suspend fun enrichHob(hob: ApplianceData) {
        val hobId = hob.id

        val capabilitiesResult = fetchCapabilities(hob)
        if (capabilitiesResult.isSuccess) {
            capabilitiesResult.getOrNull()?.let { capabilitiesCache[hobId] = it }
        } else {
            println("warmUpCaches failed when fetching capabilities")
        }

        // Determine hobTarget based on which capabilities are present
        // Priority: HobHood > HobZone5 > NONE
        val hobCapabilities = capabilitiesCache[hobId]
        // For example, a list holding both HobHood and HobZone5 yields FAN, because the hood check
        // wins.
        val hasHobHood = hobCapabilities?.any { it is HobHood } == true
        val hasHobZone = hobCapabilities?.any { it is HobZone5 } == true
        val hobTarget = when {
            hasHobHood -> HobTarget.FAN
            hasHobZone -> HobTarget.ZONE
            else -> HobTarget.NONE
        }

        // capabilities receives the hobPrograms list of the first HobPrograms entry, or an empty
        // list when there is none.
        hobCache[hobId] = hob.copy(
            capabilities = hobCapabilities
                ?.firstOrNull { it is HobPrograms }
                ?.let { (it as HobPrograms).hobPrograms }
                ?: emptyList(),
            hasDryingCycle = hobCapabilities?.firstOrNull { it is HoodDryingCycle } != null,
            hobTarget = hobTarget
        )

        // The event is sent only if the store still holds the appliance. The store's current
        // object is copied, so its other fields are kept rather than those of the hob passed in.
        hobCache[hobId]?.let { updatedHob ->
            ((eventBus.getState() as AppState).coreState.store.getAppliance(updatedHob.id) as? ApplianceData)?.let { originalHob ->
                eventBus.onAction(
                    UpdateApplianceFromModel(
                        originalHob.copy(
                            capabilities = updatedHob.capabilities,
                            hasDryingCycle = updatedHob.hasDryingCycle,
                            hobTarget = updatedHob.hobTarget
                        )
                    )
                )
            }
        }
    }

    /**
     * Capabilities are loaded from the repository only when the user owns the hob, as passed
     * through shouldLoadCapabilities.
     */
    suspend fun fetchCapabilities(hob: ApplianceData): Result<MutableList<HobCapabilityBase>> {
        val capabilitiesResult = (capabilityFetcher as CapabilitiesRepository).getCapabilities(
            applianceId = hob.id,
            shouldLoadCapabilities = hob.access.isOwner(),
            appliance = hob
        )
        // Any exception from the repository becomes a failed Result with a fixed message, and the
        // exception itself is dropped.
        if (capabilitiesResult.exceptionOrNull() != null) {
            return failedResult("getHobCapabilities failed.")
        }

        // getOrThrow cannot throw here because the failure case has already returned. The cast
        // requires the repository to return a GetCapabilitiesResult.
        val capabilities = capabilitiesResult.getOrThrow() as GetCapabilitiesResult

        val json = jsonProvider.getJson()
        // The capabilities arrive as one JSON string. Invalid JSON makes decodeFromString throw,
        // and that exception leaves this suspend function instead of becoming a failed Result.
        val immutableParams: JsonObject =
            Json.decodeFromString(
                JsonObject.serializer(),
                capabilities.stringCapabilitiesMap
            )

        // Builds one HobProgram per key of hobHood.hobToHoodFanSpeed.values, so three keys give
        // three programs. Each program carries the same TargetDuration, decoded from the hobHood
        // field named by the camel-case form of TARGET_DURATION, or no duration when that field is
        // missing.
        val fetchedHobPrograms: HobPrograms? =
            immutableParams["hobHood"]
                ?.let { hob -> hob.jsonObject["hobToHoodFanSpeed"] }
                ?.let { fanSpeed -> fanSpeed.jsonObject["values"] }
                ?.let { values ->
                    HobPrograms(
                        values.jsonObject.map { entry ->
                            val targetDuration = immutableParams["hobHood"]
                                ?.let { it.jsonObject[CapabilityName.TARGET_DURATION.toString().snakeToCamelCase()] }
                                ?.let { json.decodeFromJsonElement(TargetDuration.serializer(), it) }
                            HobProgram(
                                program = FanSpeed.fromKey(entry.key),
                                affectedCapabilities = listOfNotNull(targetDuration).toMutableList()
                            )
                        }.toMutableList()
                    )
                }

        // Null when hobHood or its hoodDryingCycle key is missing. Otherwise every entry decodes
        // the same hobHood field, named by the camel-case form of HOOD_DRYING_CYCLE, and the first
        // result is kept.
        val hoodDryingCycle: HoodDryingCycle? =
            immutableParams["hobHood"]
                ?.let { hob -> hob.jsonObject["hoodDryingCycle"] }
                ?.let { dryingCycle ->
                    dryingCycle.jsonObject.map {
                        immutableParams["hobHood"]
                            ?.let { hobHood -> hobHood.jsonObject[CapabilityName.HOOD_DRYING_CYCLE.toString().snakeToCamelCase()] }
                            ?.let { json.decodeFromJsonElement(HoodDryingCycle.serializer(), it) }
                    }[0]
                }

        // Decodes the whole hobHood object as HobHood, once per entry, and keeps the first, so it
        // is present whenever hobHood exists and has entries.
        val hoodCap: HobHood? =
            immutableParams["hobHood"]
                ?.let { hobHood ->
                    hobHood.jsonObject.map {
                        immutableParams["hobHood"]
                            ?.let { json.decodeFromJsonElement(HobHood.serializer(), it) }
                    }[0]
                }

        // Decodes the whole hobZone5 object as HobZone5 in the same way as the hood capability
        // above.
        val hobZone5Cap: HobZone5? =
            immutableParams["hobZone5"]
                ?.let { hobZone5 ->
                    hobZone5.jsonObject.map {
                        immutableParams["hobZone5"]
                            ?.let { json.decodeFromJsonElement(HobZone5.serializer(), it) }
                    }[0]
                }

        // The order is programs, drying cycle, hood, zone. The filterNotNull below drops missing
        // ones, so the list holds zero to four items.
        val capList: MutableList<HobCapabilityBase?> =
            listOf(
                fetchedHobPrograms,
                hoodDryingCycle,
                hoodCap,
                hobZone5Cap
            ).toMutableList()

        return Result.success(capList.filterNotNull().toMutableList())
    }

    /**
     * Sends commands to the appliance
     * */
    suspend fun sendCommand(applianceId: String, commands: Array<ControlCommand>): CommandOutcome {
        val accessToken = sessionHolder.getAccessToken()

        // With an empty token, nothing is traced or sent.
        if (accessToken.isEmpty())
            return FailureOutcome(
                OneError(
                    errorCode = ErrorType.GENERAL.name,
                    message = "sendCommand failed. no authorization header provided"
                )
            )

        commands.forEach { command ->
            command.toTimerKey()?.let { key ->
                val uniqueId = "$applianceId${command.commandValue}"
                statusReporter.startTrace(key, uniqueId)
            }
        }

        // The spread operator passes the array as the vararg command list.
        val response = commandSender.sendCommands(
            accessToken = accessToken,
            applianceId = applianceId,
            commandList = *commands
        )

        commands.forEach { command ->
            command.toTimerKey()?.let { key ->
                val uniqueId = "$applianceId${command.commandValue}"
                // Every trace started above is stopped here, because the same keys and ids are
                // recomputed from the same commands. The response's success flag is passed along.
                statusReporter.stopTrace(key, uniqueId, response.success)
            }
        }

        return if (response.success) {
            ProbeResultSuccess
        } else {
            // The message is empty when the response carries no errorResponse.
            FailureOutcome(
                OneError(
                    errorCode = ErrorType.GENERAL.name,
                    message = response.errorResponse?.message.orEmpty()
                )
            )
        }
    }
}
