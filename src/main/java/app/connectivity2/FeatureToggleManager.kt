package app.connectivity2

import android.content.Context
import app.integrity.ConfigCatOptionsConfigurer
import com.configcat.ConfigCatClient
import com.configcat.User
import java.util.Locale

/**
 * Answers the app's feature toggles from the toggle service the code uses, ConfigCat
 * (app.integrity: the client's options are [ConfigCatOptionsConfigurer]'s; the toggle user is
 * [user], as app.integrity.UserContextUpdater builds one, else the device's). The service is asked at the configured base address
 * ([AppConfig.BASE_URL_PROPERTY]: the cloud's stand-in in a run, whose data may hold the toggles'
 * config file); each toggle is looked up by its remote key ([FeatureFlag.getFeatureName]) for the
 * user, so the service's rules (a market, that is the user's country, or the user) decide. Where no
 * base address is configured, or the service holds no value for a toggle, the toggle answers the
 * value its constant declares ([FeatureFlag.getDefaultVal], [TextFlag.getDefaultValue]): as
 * FeatureFlag says, an unreachable remote configuration leaves most features off.
 */
class FeatureToggleManager(
    val scheduledWorkHolder: ScheduledWorkHolder? = null,
    val deviceInfoProvider: DeviceInfoProvider? = null,
    val context: Context? = null,
) {
    /** The toggle user where one is given; else the device's (its country, the app version). */
    @Volatile
    var user: User? = null

    fun getBooleanFeature(flag: FeatureFlag): Boolean =
        value(flag.featureName, Boolean::class.javaObjectType, flag.defaultVal) ?: flag.defaultVal

    fun isEnabled(flag: FeatureFlag): Boolean = getBooleanFeature(flag)

    /** Same as [isEnabled]. */
    fun isFeatureEnabled(flag: FeatureFlag): Boolean = getBooleanFeature(flag)

    /** The text value of [flag]; null where neither the service nor the flag gives one. */
    fun getStringFeature(flag: TextFlag): String? = value(flag.featureName, String::class.java, flag.defaultValue) ?: flag.defaultValue

    private fun <T : Any> value(key: String, type: Class<T>, default: T?): T? {
        val client = client() ?: return default
        return runCatching { client.getValue(type, key, user(), default) }.getOrDefault(default)
    }

    private fun user(): User = user ?: User.newBuilder()
        .country(Locale.getDefault().country)
        .custom(mapOf<String, Any>("app version" to appVersion()))
        .build(DEVICE_USER)

    private fun appVersion(): String = runCatching {
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: DeviceInfoProvider.appVersion()
    }.getOrNull().orEmpty()

    private fun client(): ConfigCatClient? {
        val baseUrl = AppConfig().environment.baseUrl.trimEnd('/')
        if (baseUrl.isEmpty()) return null
        synchronized(FeatureToggleManager) {
            val current = shared
            if (current != null && current.first == baseUrl && !current.second.isClosed) return current.second
            // The service's client is one per SDK key; a new base address (another run) gets a new one.
            current?.second?.let { runCatching { it.close() } }
            val client = ConfigCatClient.get(SDK_KEY) { options ->
                ConfigCatOptionsConfigurer().accept(options)
                options.baseUrl(baseUrl)
            }
            shared = baseUrl to client
            return client
        }
    }

    companion object {
        /**
         * The toggle service's SDK key: no file gives it, so a key of the form the
         * client accepts at a configured base address. The config file is then asked at
         * `<base address>/configuration-files/configcat-proxy/oneapp/config_v6.json`.
         */
        const val SDK_KEY = "configcat-proxy/oneapp"

        /** The toggle user's id before a signed-in user is given. */
        private const val DEVICE_USER = "device"

        private var shared: Pair<String, ConfigCatClient>? = null
    }
}
