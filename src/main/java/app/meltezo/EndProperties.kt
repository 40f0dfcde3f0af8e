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
    /** The end settings of a task that only switches the appliance's run state ([runState2]) back. */
    constructor(runState2: String?) : this(applianceState = runState2)

    companion object
}
