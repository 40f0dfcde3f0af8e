package app.appliance

import app.core.types.Token
import app.protocol.MessageType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The blocks the robot setup launchers (LaunchPageLoaderA..F, LaunchBatchLoaderG and the settings
 * lambdas of this package) start in a ScopedRepositoryA: each sends one request to the robot
 * through the repository's socket client. Which message type each request goes as, and the keys of
 * the map payloads, no file gives: they are the message types whose names match the action and the
 * parameters' own names (placeholders). The trailing continuation of each constructor is
 * the completion the compiled launchers pass (null).
 */

/** Sets the robot's local password ([password]). */
class PageLoaderA(
    private val repository: ScopedRepositoryA,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendText(MessageType.SET_LOCAL_ROBOT_PASSWORD_REQUEST, password)
    }
}

/** Gives the robot the name [name]. */
class PageLoaderB(
    private val repository: ScopedRepositoryA,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendText(MessageType.SET_ROBOT_NAME_REQUEST, name)
    }
}

/** Points the robot at the address [url] of its Wi-Fi setup. */
class PageLoaderC(
    private val repository: ScopedRepositoryA,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendMap(MessageType.SET_ROBOT_SETTINGS_REQUEST, mapOf("url" to url))
    }
}

/** Sets the robot's time zone to [zoneId]. */
class PageLoaderD(
    private val repository: ScopedRepositoryA,
    private val zoneId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendText(MessageType.SET_TIME_ZONE_REQUEST, zoneId)
    }
}

/** Joins the robot to the home network [ssid] with [password], of [securityType], with the user's [token]. */
class HomeWifiSender(
    private val repository: ScopedRepositoryA,
    private val ssid: String,
    private val password: String,
    private val securityType: Int,
    private val token: Token?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val values = linkedMapOf("ssid" to ssid, "password" to password, "securityType" to securityType.toString())
        if (token != null) values["token"] = token.toString()
        repository.socket.sendMap(MessageType.SET_HOME_WIFI_CLEAR_REQUEST, values)
    }
}

/** Sets the robot's cloud password for the user [uid]. */
class PageLoaderF(
    private val repository: ScopedRepositoryA,
    private val uid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendText(MessageType.SET_ROBOT_CLOUDPASSWORD_CLEAR_REQUEST, uid)
    }
}

/** Starts the robot's firmware update with the firmware list [items], each under its position. */
class BatchLoaderG(
    private val repository: ScopedRepositoryA,
    private val items: List<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val values = items.orEmpty().withIndex().associate { (index, item) -> index.toString() to item.toString() }
        repository.socket.sendMap(MessageType.UPDATE_FIRMWARE_NIU_LOCAL, values)
    }
}

/** Asks the robot for the Wi-Fi networks it sees. */
class AppInfo(
    private val repository: ScopedRepositoryA,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendRequest(MessageType.GET_NETWORKS_LIST)
    }
}

/** Starts a scan for the Wi-Fi networks the robot can see (the list comes back as for [AppInfo]). */
class Logger2(
    private val repository: ScopedRepositoryA,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendRequest(MessageType.GET_NETWORKS_LIST)
    }
}

/** Reads the setting [key] from the robot. */
class FeatureKey2(
    private val repository: ScopedRepositoryA,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendText(MessageType.GET_ROBOT_SETTINGS_REQUEST, key)
    }
}

/** Stores the credentials [key] / [value] on the robot. */
class SaveSettingsBlock(
    private val repository: ScopedRepositoryA,
    private val key: String,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendMap(MessageType.SET_ROBOT_SETTINGS_REQUEST, mapOf(key to value))
    }
}

/** Asks the robot for its firmware version, or for the versions it can upgrade to when [forUpgrade]. */
class WellbeingDehumidifierAlertEntity(
    private val repository: ScopedRepositoryA,
    private val forUpgrade: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.socket.sendRequest(if (forUpgrade) MessageType.GET_FIRMWARE_VERSIONS else MessageType.GET_FIRMWARE_VERSION)
    }
}
