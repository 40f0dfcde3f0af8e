package measurement.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The units of measurement of a user's account as the account service sends and takes them: the
 * name of each unit (distance, temperature, area, mass, volume), null where none is set. The
 * account's preferences read each name as the constant of its unit enum
 * (see authentication.oneaccount.response.UserDetailResponse.toDomain).
 */
@Serializable
data class MeasurementUnitsResponse(
    val distance: String? = null,
    val temperature: String? = null,
    val area: String? = null,
    val mass: String? = null,
    val volume: String? = null,
)

/** The serializer of [MeasurementUnitsResponse], under the name the user detail entities give it. */
object MeasurementUnitsResponseSerializer : KSerializer<MeasurementUnitsResponse> by MeasurementUnitsResponse.serializer()
