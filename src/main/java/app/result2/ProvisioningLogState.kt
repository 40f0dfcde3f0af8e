/*
 * Holds the ordered log events as reducer State. It is serialized by
 * ProvisioningLogStateSerializer through the list serializer kept in children.
 */
package app.result2

import app.wellbeing.reducer.State
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ProvisioningLogStateSerializer::class)
data class ProvisioningLogState(val logs: List<LogEvent> = emptyList()) : State {

    companion object {
        val children = arrayOf(
            ListSerializer(LogEventSerializer)
        )
    }
}
