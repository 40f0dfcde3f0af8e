package app.connectivity2

/**
 * The backend the HTTP clients talk to: its environment (the base address that request paths are
 * joined to) and the API key sent with every request (AuthApiClient adds it as "x-api-key").
 *
 * Both are settings, read when the config is built: the base address from the system property
 * [BASE_URL_PROPERTY] (or the environment variable [BASE_URL_ENV]), the key from
 * [API_KEY_PROPERTY] (or [API_KEY_ENV]). In a run they point at a server on this machine.
 */
class AppConfig(
    val environment: Environment = Environment(setting(BASE_URL_PROPERTY, BASE_URL_ENV)),
    val apiKeyHolder: ApiKeyHolder = ApiKeyHolder(setting(API_KEY_PROPERTY, API_KEY_ENV)),
) {
    /** The same as [environment]. */
    val backend: Environment get() = environment

    /** The cloud environment: [baseUrl] is the address that endpoints are appended to. */
    class Environment(val baseUrl: String)

    /** Holds the API key of the environment; an unset key is sent as an empty string. */
    class ApiKeyHolder(private val value: String) {
        fun key(): String = value
    }

    companion object {
        const val BASE_URL_PROPERTY = "oneapp.api.baseUrl"
        const val BASE_URL_ENV = "ONEAPP_API_BASE_URL"
        const val API_KEY_PROPERTY = "oneapp.api.key"
        const val API_KEY_ENV = "ONEAPP_API_KEY"
        const val WS_URL_PROPERTY = "oneapp.api.wsUrl"
        const val WS_URL_ENV = "ONEAPP_API_WS_URL"

        /**
         * The address of the appliance socket's server, a setting like the base address (the
         * system property [WS_URL_PROPERTY], else the environment variable [WS_URL_ENV]); null
         * when neither is set.
         */
        @JvmStatic
        fun wsUrlSetting(): String? = setting(WS_URL_PROPERTY, WS_URL_ENV).ifEmpty { null }

        const val SHOP_IMAGE_HOST_PROPERTY = "oneapp.shop.imageHost"
        const val SHOP_IMAGE_HOST_ENV = "ONEAPP_SHOP_IMAGE_HOST"

        /**
         * The host that the shop's relative image paths are loaded from, a setting (the system
         * property [SHOP_IMAGE_HOST_PROPERTY], else the environment variable [SHOP_IMAGE_HOST_ENV]),
         * else the shop API's own host.
         */
        @JvmStatic
        fun shopImageHost(): String = setting(SHOP_IMAGE_HOST_PROPERTY, SHOP_IMAGE_HOST_ENV).ifEmpty { "https://shop-api.brandshop.example" }

        /** The setting's value: the system property first, then the environment variable, else "". */
        private fun setting(property: String, env: String): String =
            System.getProperty(property) ?: System.getenv(env) ?: ""
    }
}
