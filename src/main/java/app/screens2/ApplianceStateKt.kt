/*
 * Pure helpers that take an ApplianceState or ProvisioningAppliances and return a modified copy,
 * never mutating the input, so callers must keep the returned value. Most of them edit the
 * selected appliance in collections.current, either directly through nested copy calls or through
 * updateCurrent. clearDevice, withPlaceholderAppliance and selectPeripheral also set or clear the
 * bleAppliance reference. disconnectDevice and connectCloud chain the smaller helpers in a fixed
 * order. The remaining code runs a repository command and maps the result, reads fields from the
 * current appliance, maps cooking modes to resource ids and converts indoor air quality data.
 */
package app.screens2
import app.ocp.CallType

import app.api.ApiResponseEmpty
import app.appliance17.ControlCommand
import app.cloud.model.ConnectionErrorAppliance
import app.cloud.model.UnregisteredAppliance
import app.model4.ProvisioningAppliances2 as ProvisioningAppliances
import app.niu.OcpResponse
import app.niu.ProvisioningRequest
import app.setup2.ApplianceState3 as ApplianceState
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import kotlinx.datetime.Instant as InstantWrapper
import appliance.oven.CavityUnknownKind
import appliance.oven.OvenFamily
import bluetooth.BluetoothConnectionState
import market.Market
import wellbeing2.ECPIndoorAirQualityEntity
import wellbeing2.IaqDatapointEntity
import wellbeing2.IaqDatapointPropertyEntity
import wellbeing2.IaqMetaDataEntity
import wellbeing2.IaqPropertyTypesEntity
import wellbeing2.IaqRange
import wellbeing2.IndoorAirQualityEntity
import app.appliance.protocol.ApplianceProtocol
import settings.ApplianceSettingsRepository

/**
 * Helpers that read and update the selected appliance held in [ApplianceState].
 */

/**
 * Execute a single command via [ApplianceSettingsRepository.executeCommands].
 *
 * @param repository Appliance settings repository
 * @param applianceId Target appliance ID
 * @param command The [ControlCommand] to execute
 * @return [ProbeResultSuccess] on success, [FailureOutcome] otherwise
 */
suspend fun executeCommand2(
    repository: ApplianceSettingsRepository,
    applianceId: String,
    command: ControlCommand
): AppResult<ProbeResultSuccess> {
    // The repository receives one command, and only its success flag and error message are used to
    // build the result.
    val response = repository.executeCommands(applianceId, command)
    // isSuccessful is matched against true and false, and any other value (such as null, if the
    // flag is nullable) goes to the else branch. There, the failure message is built from the
    // command's commandId instead of the response error.
    return when (response.isSuccessful) {
        true -> ProbeResultSuccess
        // The failure keeps the response's error message, which is null when the response has no
        // error object.
        false -> FailureOutcome(OneError("", response.error?.message))
        else -> FailureOutcome(OneError("${command.commandId} failed"))
    }
}

/**
 * Create a placeholder appliance with the given [applianceIdentifier] and UNKNOWN connectivity.
 *
 */
fun withPlaceholderAppliance(state: ApplianceState, applianceIdentifier: String): ApplianceState {
    // Only current is replaced; bleAppliance, bleDevices and the persistent data stay as they
    // were. The placeholder starts with ConnectionState.DISCOVERED, ConnectivityType.UNKNOWN,
    // ApplianceMode.NONE and an empty capability list.
    return state.copy(
        appliances = state.appliances.copy(
            collections = state.appliances.collections.copy(
                current = Appliance(
                    applianceIdentifier,
                    "Placeholder",
                    null,
                    ConnectionState.DISCOVERED,
                    ConnectivityType.UNKNOWN,
                    ApplianceMode.NONE,
                    ApplianceCapabilities(emptyList()),
                    null
                )
            )
        )
    )
}

/**
 * Look up a BLE appliance from the discovered list by [applianceIdentifier] and attach it
 * as the current appliance. Returns the original state unchanged if the identifier is not
 * found, or if that appliance is already selected and connected.
 *
 */
fun selectPeripheral(state: ApplianceState, applianceIdentifier: String): ApplianceState {
    // The search is by exact identifier, and only the first match in bleDevices is used.
    val selected = state.appliances.collections.bleDevices.find { it.identifier == applianceIdentifier }
    val current = state.appliances.collections.current
    // This early return needs equal identifiers and a CONNECTED current appliance. If nothing is
    // selected and nothing matches, null equals null, but the null connection state fails the
    // check. The code then reaches the else branch and returns state anyway. With a connected
    // current "A" and a request for "B", the identifiers differ, so "B" replaces it.
    if (current?.identifier == selected?.identifier && state.appliances.collections.current?.connectionState == ConnectionState.CONNECTED) return state
    return if (selected != null) {
        val scanData = selected.scanData
        val uid = scanData.applianceId
        val applianceModelName = scanData.applianceName
        // Identity details are built only when the scan data has both a non-empty id and a
        // non-empty name; a missing or empty value in either leaves details null.
        val details = if (!uid.isNullOrEmpty() && !applianceModelName.isNullOrEmpty()) {
            ApplianceIdentity(applianceId = uid, applianceName = applianceModelName)
        } else {
            null
        }
        // Bluetooth states map to connection states: DISCOVERED stays DISCOVERED, READY becomes
        // CONNECTED, and every other Bluetooth state becomes UNKNOWN.
        val connectionState = when (selected.state) {
            BluetoothConnectionState.DISCOVERED -> ConnectionState.DISCOVERED
            BluetoothConnectionState.READY -> ConnectionState.CONNECTED
            else -> ConnectionState.UNKNOWN
        }
        // The display name comes from the peripheral's name, not from the scanned appliance name.
        // The mode stays null, and the features are taken from the discovered device.
        val appliance = Appliance(
            selected.identifier,
            selected.peripheral.name,
            details,
            connectionState,
            ConnectivityType.BLE,
            null,
            features = selected.features
        )
        // current and bleAppliance are set in the same copy, so the selected appliance and its BLE
        // entry always match after a selection.
        state.copy(
            appliances = state.appliances.copy(
                collections = state.appliances.collections.copy(current = appliance, bleAppliance = selected)
            )
        )
    } else state
}

/**
 * Remove the current appliance and its BLE reference from the selection.
 *
 */
fun clearDevice(state: ApplianceState): ApplianceState {
    // Both fields are cleared together, keeping current and bleAppliance consistent. The
    // discovered list and persistent data are not touched.
    return state.copy(
        appliances = state.appliances.copy(
            collections = state.appliances.collections.copy(
                current = null,
                bleAppliance = null
            )
        )
    )
}

/**
 * Clear the current appliance and select a placeholder for the pending appliance
 * identifier, carrying over the display name of the previous selection.
 *
 */
fun disconnectDevice(state: ApplianceState): ApplianceState {
    // The name is read before clearDevice runs, because clearing sets current to null and the name
    // would be lost.
    val displayName = state.appliances.collections.current?.displayName
    val cleared = clearDevice(state)
    // The placeholder takes its identifier from pendingConnection, not from the appliance that was
    // just cleared. Its "Placeholder" name is then replaced with the saved display name, which may
    // be null.
    val withPlaceholder = withPlaceholderAppliance(cleared, state.pendingConnection.applianceIdentifier)
    return withPlaceholder.updateCurrent { it.copy(displayName = displayName) }
}

/**
 * Attach the given [cloud] to the current appliance.
 *
 */
fun withCloud(state: ApplianceState, cloud: ApplianceProtocol): ApplianceState {
    // Only the cloud field of the current appliance changes; its connection state and connectivity
    // type stay the same.
    return state.updateCurrent { it.copy(cloud = cloud) }
}

/**
 * Connect the current appliance through [cloud]. If a BLE appliance is attached,
 * its state is set to READY.
 *
 */
fun connectCloud(state: ApplianceState, cloud: ApplianceProtocol): ApplianceState {
    // Cloud and CONNECTED are set in one step on the current appliance.
    val connected = state.updateCurrent { it.copy(cloud = cloud, connectionState = ConnectionState.CONNECTED) }
    // This reads from the updated copy, not from the original state, so the next step builds on
    // the connected state.
    val bleAppliance = connected.appliances.collections.bleAppliance
    // A BLE entry, if one exists, is set to READY. selectPeripheral maps READY to CONNECTED, so
    // the two stay consistent. Without a BLE entry, only the current appliance changes.
    val selected = if (bleAppliance != null) {
        connected.copy(
            appliances = connected.appliances.copy(collections = connected.appliances.collections.copy(
                bleAppliance = bleAppliance.copy(state = BluetoothConnectionState.READY)
            ))
        )
    } else {
        connected
    }
    // Running withCloud last sets the same cloud on the current appliance again, so it is still
    // present after the BLE copy.
    return withCloud(selected, cloud)
}

/**
 * Set the connectivity type of the current appliance.
 *
 */
fun setConnectivity(state: ApplianceState, connectivityType: ConnectivityType): ApplianceState {
    // Only connectivityType changes. isBleConnection and isWifiConnection read this field, so this
    // call changes what they return.
    return state.updateCurrent { it.copy(connectivityType = connectivityType) }
}

/**
 * Transform the current appliance using [transform]. Returns [appliances] unchanged
 * if there is no current appliance.
 *
 */
fun transformDevice(
    appliances: ProvisioningAppliances,
    transform: (Appliance) -> Appliance
): ProvisioningAppliances {
    // This works on ProvisioningAppliances rather than the whole state. With no current appliance,
    // transform is never called and the same instance is returned.
    val cur = appliances.collections.current
    return if (cur != null) {
        appliances.copy(collections = appliances.collections.copy(current = transform.invoke(cur)))
    } else appliances
}

/**
 * Rename the current appliance. Updates the name in the [DeltaApplianceDetails]
 * or [ApplianceIdentity] if present.
 *
 */
fun renameDevice(state: ApplianceState, newName: String): ApplianceState {
    val current = state.appliances.collections.current
    // Only DeltaApplianceDetails and ApplianceIdentity details have a customName to update. Any
    // other details type is kept unchanged, and with no current appliance the result is null.
    val applianceDetails = when (val existing = current?.details) {
        is DeltaApplianceDetails -> existing.copy(
            customName = newName
        )
        is ApplianceIdentity -> existing.copy(customName = newName)
        else -> existing
    }
    // The display name always takes the new name, even when the details type has no custom name
    // field.
    return state.updateCurrent { it.copy(displayName = newName, details = applianceDetails) }
}

/**
 * Mark the stored appliance with [applianceId] as refreshing. No-op if the appliance
 * is not stored or is neither a [ConnectionErrorAppliance] nor an [UnregisteredAppliance].
 *
 */
fun refreshAppliance(state: ApplianceState, applianceId: String): ApplianceState {
    val appliances = state.appliances
    // If findUpdatableAppliance finds nothing, the original state is returned without any copy.
    val stored = appliances.persistent.findUpdatableAppliance(identifier = applianceId) ?: return state
    // Only the two error-type appliances get the refreshing flag; any other type found makes the
    // function return the unchanged state.
    val updated: Observer = when (stored) {
        is ConnectionErrorAppliance -> stored.copy(isRefreshing = true)
        is UnregisteredAppliance -> stored.copy(isRefreshing = true)
        else -> return state
    }
    val id = updated.getIdentifier()
    // replaceById replaces every stored entry with this identifier while keeping the list's order
    // and length.
    val newList = appliances.persistent.updatableAppliances.replaceById(id, updated)
    return state.copy(
        appliances = appliances.copy(
            persistent = appliances.persistent.copy(updatableAppliances = newList)
        )
    )
}

/**
 * Store the [request] for the given [callType] on the current appliance.
 * No-op if [request] is null.
 *
 */
fun setCallResult(state: ApplianceState, callType: CallType, request: ProvisioningRequest?): ApplianceState {
    // A null request returns the same state, leaving any earlier request for this call type in
    // place.
    val newRequest = request ?: return state
    // The request is stored under its call type on the current appliance through withCallRequest.
    return state.updateCurrent { it.withCallRequest(callType, newRequest) }
}

/**
 * Replace the response data stored for the given [callType] on the current appliance.
 *
 */
fun setCallResponse(state: ApplianceState, callType: CallType, newResponseData: OcpResponse): ApplianceState {
    // Unlike setCallResult, the response is not nullable, so this always goes through
    // updateCurrent.
    return state.updateCurrent { it.withCallResponse(callType, newResponseData) }
}

/**
 * Get the [DeltaApplianceDetails] of the currently selected appliance, or null.
 *
 */
fun ProvisioningAppliances.getApplianceDetails(): DeltaApplianceDetails? {
    // The safe cast returns null both when nothing is selected and when the details have another
    // type, such as ApplianceIdentity or ApplianceSession.
    return collections.current?.details as? DeltaApplianceDetails
}

/**
 * Get the [ApplianceIdentity] of the currently selected appliance, or null.
 *
 */
fun ProvisioningAppliances.getPeripheralDetails(): ApplianceIdentity? {
    return collections.current?.details as? ApplianceIdentity
}

/**
 * Get the current appliance's display name, or null.
 *
 */
fun ApplianceState.getApplianceName(): String? {
    return appliances.collections.current?.displayName
}

/**
 * Get the NIU connection ID of the current appliance, or null.
 *
 */
fun ApplianceState.getDeviceId(): String? {
    // The connection id comes from niuInfo, so the result is null when there is no current
    // appliance or no niuInfo on it.
    return appliances.collections.current?.niuInfo?.connectionId()
}

/**
 * Retrieve the stored request for the given [niuCallType], or null if none has been set.
 *
 */
fun ApplianceState.getCallData(niuCallType: CallType): ProvisioningRequest? {
    // The result is null if there is no current appliance, no call data, or no entry for this call
    // type; otherwise it is the stored request, without any response.
    return appliances.collections.current?.callData?.find(niuCallType)?.request
}

/**
 * Map a cooking mode, together with the [market] and appliance model name, to a drawable
 * resource identifier for its icon.
 *
 */
fun CavityUnknownKind.getCookingModeTitle(
    market: Market,
    applianceModelName: String?
): Int {
    // Most kinds resolve a named resource through resolveStringResource, and some return a fixed
    // integer id instead. Market.LATAM swaps the resource for FROZEN_FOOD, BOTTOM_TRUE_FAN,
    // STEAM_DIRECT, DIRECT_STEAM, BOTTOM_GRILL_FAN and PIZZA. The OvenFamily.SUPEX check, based on
    // applianceModelName, affects STEAMIFY, TRUE_FAN, MOIST_FAN_BAKING and the two steam clean
    // variants.
    return when (this) {
        CavityUnknownKind.CONVENTIONAL_COOKING -> resolveStringResource("conventional_cooking")
        CavityUnknownKind.BOTTOM -> resolveStringResource("bottom_oven")
        CavityUnknownKind.BROIL -> resolveStringResource("top_oven")
        CavityUnknownKind.KEEP_WARM -> resolveStringResource("keep_warm")
        // FROZEN_FOOD and BOTTOM_GRILL_FAN use the same pair of keys, so they always produce the
        // same result for a given market.
        CavityUnknownKind.FROZEN_FOOD -> if (market == Market.LATAM) resolveStringResource("fan_top_bottom") else resolveStringResource("frozen_foods")
        CavityUnknownKind.MANUAL_AIRFRY -> resolveStringResource("manual")
        CavityUnknownKind.BOTTOM_TRUE_FAN -> if (market == Market.LATAM) resolveStringResource("ring_fan_bottom_oven") else resolveStringResource("pizza")
        CavityUnknownKind.AUGRATIN -> resolveStringResource("gratin")
        CavityUnknownKind.AIR_FRY -> resolveStringResource("airfry")
        CavityUnknownKind.MICROWAVE_GRILL -> 2131166424
        CavityUnknownKind.MICROWAVE_BROIL_FAN -> 2131166889
        CavityUnknownKind.CONVENTIONAL_BAKE -> resolveStringResource("fan_and_bottom_oven")
        CavityUnknownKind.CONVENTIONAL_ROAST -> resolveStringResource("turbo_grill")
        CavityUnknownKind.CLEAN_DESCALING -> 2131165776
        // A null model name is resolved in place of an empty string, so a missing name never
        // throws. It just follows whichever branch OvenFamily.resolve produces for that input.
        CavityUnknownKind.STEAMIFY -> if (OvenFamily.resolve(applianceModelName ?: "") == OvenFamily.SUPEX) 2131166759 else 2131166751
        CavityUnknownKind.STEAM_DIRECT -> if (market == Market.LATAM) resolveStringResource("manual_mode") else 2131166751
        CavityUnknownKind.FULL_STEAM -> 2131166751
        CavityUnknownKind.LOW_STEAM -> resolveStringResource("steam_level_1")
        CavityUnknownKind.SOUS_VIDE -> resolveStringResource("sous_vide")
        CavityUnknownKind.GRILL -> resolveStringResource("grill")
        CavityUnknownKind.SLOW_COOK -> resolveStringResource("slow_cook")
        CavityUnknownKind.PRESERVING -> resolveStringResource("preserve")
        CavityUnknownKind.STEAM_REGENERATING -> resolveStringResource("steam_reheat")
        CavityUnknownKind.BAKE_BROIL -> resolveStringResource("conventional_cooking")
        CavityUnknownKind.PLATE_WARMING -> resolveStringResource("plate_warming")
        CavityUnknownKind.YOGHURT -> resolveStringResource("yogurt")
        CavityUnknownKind.DEFROST -> resolveStringResource("oven_defrost")
        CavityUnknownKind.TURBO_GRILL -> resolveStringResource("turbo_grill")
        CavityUnknownKind.HUMIDITY_LOW -> resolveStringResource("steam_level_1")
        CavityUnknownKind.HUMIDITY_MEDIUM -> resolveStringResource("steam_level_2")
        CavityUnknownKind.HUMIDITY_HIGH -> resolveStringResource("steam_level_3")
        CavityUnknownKind.DIRECT_STEAM -> if (market == Market.LATAM) resolveStringResource("manual_mode") else 2131166751
        CavityUnknownKind.DRYING -> resolveStringResource("dehydrate")
        CavityUnknownKind.DOUGH_PROVING -> resolveStringResource("dough_proofing_rising")
        CavityUnknownKind.BOTTOM_GRILL -> resolveStringResource("conventional_cooking")
        CavityUnknownKind.GRILL_FAN -> resolveStringResource("turbo_grill")
        CavityUnknownKind.BOTTOM_GRILL_FAN -> if (market == Market.LATAM) resolveStringResource("fan_top_bottom") else resolveStringResource("frozen_foods")
        CavityUnknownKind.TRUE_FAN -> if (OvenFamily.resolve(applianceModelName ?: "") == OvenFamily.SUPEX) 2131166022 else 2131166655
        CavityUnknownKind.BAKE_BROIL_FAN -> resolveStringResource("fan_top_bottom")
        CavityUnknownKind.DEHYDRATE -> resolveStringResource("dehydrate")
        CavityUnknownKind.BAKE_TRUE_FAN -> resolveStringResource("fan_and_bottom_oven")
        CavityUnknownKind.MOIST_FAN_BAKING -> if (OvenFamily.resolve(applianceModelName ?: "") == OvenFamily.SUPEX) 2131166374 else resolveStringResource("moist_baking_without_ring")
        // The self-clean, pyro and catalytic clean kinds all return the same fixed id, and most
        // steam clean kinds below do too.
        CavityUnknownKind.SELF_CLEAN -> 2131165776
        CavityUnknownKind.PYRO_CLEAN_LIGHT -> 2131165776
        CavityUnknownKind.PYRO_CLEAN_NORMAL -> 2131165776
        CavityUnknownKind.PYRO_CLEAN_INTENSE -> 2131165776
        CavityUnknownKind.AIR_SOUS_VIDE -> resolveStringResource("air_sousvide")
        CavityUnknownKind.WATER_BATH -> resolveStringResource("double_broiler")
        CavityUnknownKind.BREAD_BAKING -> resolveStringResource("bread_baking")
        CavityUnknownKind.BREAD_PROOF -> resolveStringResource("dough_proofing_rising")
        CavityUnknownKind.BROIL_FAN -> resolveStringResource("fan_and_top_oven")
        CavityUnknownKind.CATA_CLEAN_NORMAL -> 2131165776
        CavityUnknownKind.STEAM_CLEAN_LIGHT -> if (OvenFamily.resolve(applianceModelName ?: "") == OvenFamily.SUPEX) 2131166516 else 2131165776
        CavityUnknownKind.STEAM_CLEAN_INTENSE -> if (OvenFamily.resolve(applianceModelName ?: "") == OvenFamily.SUPEX) 2131166516 else 2131165776
        CavityUnknownKind.STEAM_CLEAN_RINSING -> 2131165776
        CavityUnknownKind.STEAM_CLEAN_RINSE -> 2131165776
        CavityUnknownKind.STEAM_SYSTEM_CLEAN_RINSE -> 2131165776
        CavityUnknownKind.STEAM_CLEAN_TANK_EMPTY -> 2131165776
        CavityUnknownKind.STEAM_SYSTEM_CLEAN_TANK_EMPTY -> 2131165776
        CavityUnknownKind.STEAM_CLEAN -> 2131165776
        CavityUnknownKind.STEAM_CLEAN_DRY -> 2131165776
        CavityUnknownKind.STEAM_SYSTEM_CLEAN_DRY -> 2131165776
        CavityUnknownKind.STEAM_CLEAN_DESCALE -> 2131165776
        CavityUnknownKind.PIZZA -> if (market == Market.LATAM) resolveStringResource("ring_fan_bottom_oven") else resolveStringResource("pizza")
        CavityUnknownKind.POTATO_NATURA_AIRFRY -> resolveStringResource("food_type_potato")
        CavityUnknownKind.FROZEN_FRENCH_FRIES_AIRFRY -> resolveStringResource("french_fries")
        CavityUnknownKind.NUGGETS_AIRFRY -> resolveStringResource("nuggets_and_chicken")
        CavityUnknownKind.CHEESE_BREAD_AIRFRY -> resolveStringResource("bread_rolls")
        CavityUnknownKind.CHIPS_AIRFRY -> resolveStringResource("hamburger")
        CavityUnknownKind.TWO_TIMER_PROGRAM_SOUS_VIDE_NORMAL -> 2131166594
        CavityUnknownKind.BAKE_TRUE_FAN_STEAM -> 2131166005
        CavityUnknownKind.STEAM_BAKE -> 2131166751
        CavityUnknownKind.DIRECT_STEAM_STEAM_BAKE -> 2131166753
        CavityUnknownKind.STEAM_ROAST -> 2131166751
        CavityUnknownKind.STEAM_FRY -> 2131166751
        CavityUnknownKind.VEGETABLES_STEAMED -> resolveStringResource("vegetables")
        CavityUnknownKind.MEAT_AND_FISH_STEAMED -> resolveStringResource("meat_and_fish")
        CavityUnknownKind.PASTA_AND_PIZZA_STEAMED -> resolveStringResource("pasta_pizza")
        CavityUnknownKind.BREAD_STEAMED -> resolveStringResource("bread_baking")
        CavityUnknownKind.PIES_AND_CAKES_STEAMED -> resolveStringResource("pies")
        CavityUnknownKind.DIRECT_STEAM_BREAD_BAKING -> resolveStringResource("bread_baking")
        CavityUnknownKind.DIRECT_STEAM_REGENERATE -> resolveStringResource("steam_reheat")
        CavityUnknownKind.PRE_HEAT -> resolveStringResource("express_cook")
        CavityUnknownKind.ASSIST_DIRECT_STEAM_ROAST_BEEF_RARE -> resolveStringResource("food_type_beef")
        CavityUnknownKind.MICROWAVE_BAKE_BROIL -> 2131165842
        CavityUnknownKind.MICROWAVE_BROIL -> 2131166424
        CavityUnknownKind.MICROWAVE_TRUE_FAN -> 2131166206
        CavityUnknownKind.MICROWAVE_PURE_FULL -> 2131166423
        CavityUnknownKind.BAKE -> resolveStringResource("bottom_oven")
        CavityUnknownKind.PRO_STEAM -> 2131166765
        CavityUnknownKind.REGENERATE -> resolveStringResource("steam_reheat")
        CavityUnknownKind.CLEAN_DRYING -> 2131165776
        CavityUnknownKind.STEAM_LOW -> resolveStringResource("steam_level_1")
        CavityUnknownKind.STEAM_MEDIUM -> resolveStringResource("steam_level_2")
        CavityUnknownKind.STEAM_HIGH -> resolveStringResource("steam_level_3")
        // UNKNOWN and the else branch return the same id, so kinds not listed here get the same
        // result as UNKNOWN.
        CavityUnknownKind.UNKNOWN -> 2131166032
        else -> 2131166032
    }
}

/**
 * Check if the appliance uses BLE connectivity.
 *
 */
fun Appliance.isBleConnection(): Boolean {
    // The result depends only on connectivityType. An appliance set to UNKNOWN is neither BLE nor
    // WiFi.
    return connectivityType == ConnectivityType.BLE
}

/**
 * Check if the appliance uses WiFi connectivity.
 *
 */
fun Appliance.isWifiConnection(): Boolean {
    return connectivityType == ConnectivityType.WIFI
}

/**
 * Get the [ApplianceSession] details of the currently selected appliance, or null.
 *
 */
fun ProvisioningAppliances.getCloudDetails(): ApplianceSession? {
    // This is the third view of current.details. At most one of getApplianceDetails,
    // getPeripheralDetails and getCloudDetails returns non-null, depending on the details type.
    return collections.current?.details as? ApplianceSession
}

/**
 * Convert an [ECPIndoorAirQualityEntity] to an [IndoorAirQualityEntity].
 * Returns null if the input is null.
 *
 */
fun toPayload(entity: ECPIndoorAirQualityEntity?): IndoorAirQualityEntity? {
    // A null input gives a null output, and callers must handle that before using the payload.
    if (entity == null) return null
    val range = entity.range
    // Range bounds are epoch milliseconds turned into ISO-8601 text; for example, 0 becomes
    // "1970-01-01T00:00:00Z".
    val startTime = InstantWrapper.fromEpochMilliseconds(range.start).toString()
    val endTime = InstantWrapper.fromEpochMilliseconds(range.end).toString()
    val iaqRange = IaqRange(start = startTime, end = endTime)
    val propertyDataPoints = entity.propertyDataPoints
    // Metadata lists one property type per input property, in input order, and keeps duplicate
    // property names as they are.
    val metaData = IaqMetaDataEntity(propertyDataPoints.map { IaqPropertyTypesEntity(it.propertyName) })
    val iaqDatapointEntities = mutableListOf<IaqDatapointEntity>()
    // The data points of all properties are combined into one list, property by property, each
    // becoming its own entry with a single property. For example, a property with 3 points
    // followed by one with 2 points gives 5 entries in that order.
    for (entry in propertyDataPoints) {
        // Each point keeps its own timestamp as its start time, and its average value is converted
        // to Float. Every property value is also given the range's end time, not its own
        // timestamp.
        iaqDatapointEntities.addAll(entry.dataPoints.map { dp ->
            IaqDatapointEntity(
                startDateTime = InstantWrapper.fromEpochMilliseconds(dp.timestamp),
                properties = listOf(
                    IaqDatapointPropertyEntity(entry.propertyName, dp.avgValue.toFloat(), endTime)
                )
            )
        })
    }
    // The view value becomes the aggregate level, and the application id is passed through
    // unchanged.
    return IndoorAirQualityEntity(
        applianceId = entity.applianceId,
        aggregateLevel = entity.view,
        range = iaqRange,
        metaData = metaData,
        datapoints = iaqDatapointEntities
    )
}

/**
 * Replace every entry whose identifier equals [identifier] with [newAppliance].
 *
 */
fun List<Observer>.replaceById(identifier: String, newAppliance: Observer): List<Observer> {
    // Every matching entry is replaced, not just the first, and entries that don't match are kept
    // as they are. If nothing matches, the list has the same contents, and the new value is not
    // added.
    return map { if (it.getIdentifier() == identifier) newAppliance else it }
}
