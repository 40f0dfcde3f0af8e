package app.appliance32

/**
 * Indices move one zone within the given map; mapId may be null.
 */
data class ReorderZoneCommand(val applianceId: String,
        val mapId: String?,
        val fromIndex: Int,
        val toIndex: Int,
        val favorites: List<Any?>?,
        val selectFavorite: (Any?) -> Unit = {}
    ) : ApplianceCommand()
