package app.energy.hero

import app.appliance13.ApplianceModel
import app.auth2.AuthRepository
import app.connectivity2.StorageMode
import app.flow12.EmptyValues
import app.flow12.Failure
import app.flow12.PelrovoError
import app.flow12.Success
import app.pricing.model.PriceTiersInputModel
import app.pricing.model.ZoneModel
import app.suggestion.LormeLixPolicy
import appliance.clean.AppliancesLocations
import appliance.clean.CommandQueue
import capability.ApplianceLocation
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.CareSchedulerSettingsPresets
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationEntity
import scheduler.PriceTierData
import scheduler.SchedulerSelectedTime

/**
 * The care scheduler's data: its presets and the appliances' locations, both kept on the device in
 * the care store ([commandQueue]); the time the user picked ([configHolder]); and the energy price
 * tiers of the appliance's zone ([tierData]), with the zone lookups, from the appliance cloud's
 * energy price service ([heroRepository]), called with the signed-in user's token.
 */
class SchedulerRepository(
    private val authRepository: AuthRepository,
    private val heroRepository: HeroRepository,
    private val commandQueue: CommandQueue,
    @Suppress("unused") private val featureToggle: LormeLixPolicy,
) {
    /** The price tiers last loaded, null until a load succeeds. */
    val tierData: MutableStateFlow<PriceTierData?> = MutableStateFlow(null)

    /** The time last picked in the scheduler, null until one is picked. */
    val configHolder: MutableStateFlow<SchedulerSelectedTime?> = MutableStateFlow(null)

    /** The price tiers (with their low-price periods), the same flow as [tierData], read as a field from Java. */
    @JvmField
    val lowPrice: MutableStateFlow<PriceTierData?> = tierData

    /** The picked time that the scheduled program starts at, the same flow as [configHolder], read as a field from Java. */
    @JvmField
    val scheduleProgramParameter: MutableStateFlow<SchedulerSelectedTime?> = configHolder

    /** The price tier load running now, if any. */
    private var connection: Deferred<Any>? = null

    /**
     * Loads the price tiers of [input]'s zone for the next [timeToEnd] seconds into [tierData];
     * EmptyValues.success when they came, else a Failure. A [disconnect] meanwhile cancels the load
     * (and this call with it).
     */
    suspend fun connect(input: PriceTiersInputModel, timeToEnd: Int): Any = coroutineScope {
        val load = async {
            val response = heroRepository.getPriceTiers(authRepository.getAccessToken(), input.zone, timeToEnd)
            val data = response.data
            if (response.success && data != null) {
                tierData.value = data
                EmptyValues.success
            } else {
                Failure(PelrovoError(response.errorResponse?.message ?: "Failed to load the price tiers of ${input.zone}"))
            }
        }
        connection = load
        try {
            load.await()
        } finally {
            if (connection === load) connection = null
        }
    }

    /** Cancels the price tier load that is running, if any; the tiers already loaded stay. */
    fun disconnect() {
        connection?.cancel()
        connection = null
    }

    /** The saved presets; none when nothing was saved yet. */
    fun loadPresets(): CareSchedulerSettingsPresets =
        commandQueue.storage.getCached<CareSchedulerSettingsPresets>(StorageMode.Persistent, PRESETS_KEY)
            ?: CareSchedulerSettingsPresets(emptyList())

    /**
     * Saves [preset] in place of the saved preset of the same type (or after the others when there
     * is none); false when it could not be stored.
     */
    fun savePreset(preset: CareSchedulerSettingsPreset): Boolean {
        val saved = loadPresets().presets
        val presets = if (saved.any { it.type == preset.type }) {
            saved.map { if (it.type == preset.type) preset else it }
        } else {
            saved + preset
        }
        return updatePresets(CareSchedulerSettingsPresets(presets))
    }

    /** Saves [presets] in place of all saved ones; false when they could not be stored. */
    fun updatePresets(presets: CareSchedulerSettingsPresets): Boolean =
        commandQueue.storage.putCached(StorageMode.Persistent, PRESETS_KEY, presets)

    /** The stored location of [appliance]; null when none was stored. */
    fun loadLocation(appliance: ApplianceModel): ApplianceLocation? =
        loadLocations().mapOfIdsAndLocations[appliance.id]

    /**
     * The stored position of [appliance], for the appliance model to take in (ApplianceModel.withSettings);
     * null when none was stored.
     */
    fun resolveLocation(appliance: ApplianceModel): LocationEntity? = loadLocation(appliance)?.location

    /** Stores [location] as the location of the appliance [applianceId]; false when it could not be stored. */
    fun saveLocation(applianceId: String, location: ApplianceLocation): Boolean {
        val locations = loadLocations().mapOfIdsAndLocations + (applianceId to location)
        return commandQueue.storage.putCached(StorageMode.Persistent, LOCATIONS_KEY, AppliancesLocations(locations))
    }

    /** The energy price zone of [zone]'s position: Success with the zone's name, or a Failure. */
    suspend fun loadZoneLocation(zone: ZoneModel): Any {
        val response = heroRepository.getZone(authRepository.getAccessToken(), zone.country, zone.lat, zone.long)
        val name = response.data
        return if (response.success && name != null) {
            Success(name)
        } else {
            Failure(PelrovoError(response.errorResponse?.message ?: "Failed to load the zone of ${zone.country}"))
        }
    }

    /** Whether [countryCode] has more than one energy price zone: Success with the answer, or a Failure. */
    suspend fun checkCountryMultipleZone(countryCode: String): Any {
        val response = heroRepository.isMultipleZoneCountry(authRepository.getAccessToken(), countryCode)
        val isMultipleZone = response.data
        return if (response.success && isMultipleZone != null) {
            Success(isMultipleZone)
        } else {
            Failure(PelrovoError(response.errorResponse?.message ?: "Failed to check the zones of $countryCode"))
        }
    }

    private fun loadLocations(): AppliancesLocations =
        commandQueue.storage.getCached<AppliancesLocations>(StorageMode.Persistent, LOCATIONS_KEY)
            ?: AppliancesLocations(LinkedHashMap())

    private companion object {
        /** The care store's key of the appliances' locations (the one app.ui10.loadCareLocations reads). */
        const val LOCATIONS_KEY = "CARE_APPLIANCES_LOCATIONS"

        /** The care store's key of the scheduler's presets. */
        const val PRESETS_KEY = "CARE_SCHEDULER_SETTINGS_PRESETS"
    }
}
