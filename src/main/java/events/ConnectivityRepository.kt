package events

/** Keeps which appliances have a connection error, as the connection checks report them. */
class ConnectivityRepository {
    private var errorIds: Set<String> = emptySet()

    /** The appliances with a connection error now. */
    fun status(): ConnectivityStatus = ConnectivityStatus(errorIds)

    /** Replaces the appliances with a connection error. */
    fun reportErrors(applianceIds: Set<String>) {
        errorIds = applianceIds.toSet()
    }
}

/** The connection errors of the appliances: the ids of those that have one. */
data class ConnectivityStatus(val errorIds: Set<String>)
