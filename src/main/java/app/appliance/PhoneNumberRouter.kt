package app.appliance

import app.protocol.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the int setting [key] = [value] on the robot (the block SaveIntSettingLambda launches in a
 * ScopedRepositoryA): sent as SaveSettingsBlock sends a string setting, the settings request with
 * the pair [key] to [value] (its decimal text, the map payload being string to string). The
 * trailing continuation is the completion the compiled launcher passes (null).
 */
class PhoneNumberRouter(
    private val repository: ScopedRepositoryA,
    private val key: String,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendMap(MessageType.SET_ROBOT_SETTINGS_REQUEST, mapOf(key to value.toString()))
    }
}
