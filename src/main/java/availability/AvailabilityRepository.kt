package availability

import app.flow12.OptionalValue

/**
 * Checks whether a service is available: a [app.flow12.Success] when it is, a [app.flow12.Failure]
 * (with app.loader.UnavailableError when the service is down) when not.
 */
interface AvailabilityRepository {
    suspend fun check(serverName: String, forceRefresh: Boolean): OptionalValue
}
