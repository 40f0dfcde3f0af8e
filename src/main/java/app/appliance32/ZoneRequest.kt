package app.appliance32

/**
 * Asks the store to load an RVC's zones (its map's zones) again: [id] is the appliance's id;
 * [onResult] is the caller's callback, handed back with the result (app/appliance32/ApplyZonesCoroutine.kt
 * reads both), null where the caller wants none (app/appliance32/CheckFavoriteCoroutine.kt).
 */
data class ZoneRequest(
    val id: String,
    val onResult: Any? = null,
) : ApplianceCommand()
