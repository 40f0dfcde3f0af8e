/*
 * Holds the appliance location screen state: the resolved location and its address text, the
 * nearest OAQ station with its address text and result code, and a progress flag. Three labels are
 * derived lazily from those fields.
 */
package app.appliance.location

import org.koin.core.Koin as ServiceResolver
import org.koin.core.context.GlobalContext as ServiceResolvers
import org.koin.core.component.KoinComponent as Deserializer
import app.wellbeing.reducer.State
import location.LocationEntity
import location.NearestStation

data class ApplianceLocationState(
    val location: LocationEntity?,
    val applianceAddressText: String?,
    val nearestOAQStation: NearestStation?,
    val oaqAddressText: String?,
    val oaqResultType: ResultCode?,
    val progress: Boolean
) : State, Deserializer {

    /**
     * Each label is computed once, on first read, under a lock. Because the class is immutable,
     * copy() yields a new instance whose labels are recomputed.
     */
    val nearestStationLabel: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { nearestOAQStation?.city }
    val oaqLabel: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { oaqAddressText }
    val resultLabel: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { oaqResultType?.name }

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    val maxDistance: Double = 100.0

    /**
     * GlobalContext.get() throws IllegalStateException when no global Koin context has been
     * started.
     */
    override fun getKoin(): ServiceResolver = ServiceResolvers.get()
}
