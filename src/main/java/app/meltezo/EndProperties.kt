package app.meltezo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EndProperties(
    @SerialName("Workmode") val workmode: String? = null,
    @SerialName("Fanspeed") val fanspeed: Int? = null,
    val applianceState: String? = null,
    var executeCommand: String? = null
) {
    companion object
}
