/*
 * Two optional error codes.
 */
package app.wellbeing.rvc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding, JsonNames also accepts the capitalized keys as alternatives to the property
 * names.
 */
@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9ErrorMessage")
data class WellbeingRvcI9ErrorMessage(
    @JsonNames("UserErrorID")
    val userErrorID: Int?,
    @JsonNames("InternalErrorID")
    val internalErrorID: Int?
)
