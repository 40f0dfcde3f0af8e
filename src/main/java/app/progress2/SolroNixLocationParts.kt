package app.progress2

import android.location.Location
import app.appliance13.ApplianceModel
import app.device.LocationResolver
import app.flow12.Failure
import app.wrapper.SolroNixLocationState
import capability.ApplianceLocation
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import location.LocationEntity

// What SolroNixLocationMiddleware reads of the tree's location classes under other names or shapes.

/** The position of a found [Location] as the app stores positions (latitude, longitude, accuracy in metres). */
fun Location.toLocationEntity(): LocationEntity = LocationEntity(latitude, longitude, accuracy.toDouble())

/** The address of a found [location], as [LocationResolver] writes the address of a stored position. */
fun LocationResolver.formatAddress(location: Location): String = formatAddress(location.toLocationEntity())

/** The screen's location [state] as the care store keeps an appliance's location: its position and zone. */
fun SolroNixLocationState.toApplianceLocation(): ApplianceLocation =
    ApplianceLocation(location = location?.toLocationEntity(), zone = zoneName)

/** Saves the location [event] (appliance id to the screen's location state) as the use case saves a stored location. */
suspend fun SolroNixSaveLocationUseCase.execute(event: Pair<String, SolroNixLocationState>): Any =
    handleEvent(event.first to event.second.toApplianceLocation())

/** The appliance with the screen's location [state] set; unchanged where the state holds no position. */
fun ApplianceModel.withSettings(state: SolroNixLocationState): Any? =
    state.location?.let { withSettings(it.toLocationEntity()) } ?: this

/** What made the failure happen, if anything did. */
val Failure.cause: Throwable?
    get() = error.cause

/** The failure's message. */
val Failure.text: String?
    get() = error.message
