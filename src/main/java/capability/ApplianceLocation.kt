package capability

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import location.LocationEntity
import location.LocationEntitySerializer

/**
 * Where a care appliance stands, as the care store keeps it on the device (by appliance id, in
 * appliance.clean.AppliancesLocations): the position found for it, the energy price zone of that
 * position, the country, and whether that country has more than one price zone. A location not
 * found yet has no [location] and no [zone].
 */
@Serializable
data class ApplianceLocation(
    @Serializable(with = StoredPositionSerializer::class)
    val location: LocationEntity? = null,
    val zone: String? = null,
    val isMultiZone: Boolean = false,
    val country: String = "",
)

/** Writes and reads the position as [LocationEntitySerializer] does (latitude, longitude, accuracy). */
internal object StoredPositionSerializer : KSerializer<LocationEntity> {
    override val descriptor: SerialDescriptor get() = LocationEntitySerializer.getDescriptor()

    override fun serialize(encoder: Encoder, value: LocationEntity) = LocationEntitySerializer.write(encoder, value)

    override fun deserialize(decoder: Decoder): LocationEntity = LocationEntitySerializer.read(decoder) as LocationEntity
}
