// Stand-in, not app code: the cloud's service availability check (availability.AvailabilityRepository),
// which is not rebuilt here. No request reaches the cloud: every service answers unavailable.
package availability

import app.flow12.Failure
import app.flow12.OptionalValue
import app.loader.UnavailableError

/** The availability check in a run without the cloud. */
object AvailabilityRepositoryStandIn : AvailabilityRepository {
    override suspend fun check(serverName: String, forceRefresh: Boolean): OptionalValue = Failure(UnavailableError)
}
