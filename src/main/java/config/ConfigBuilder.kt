package config

/**
 * Collects named settings for a [Config]; [built] is set once the configuring block has run, after
 * which the settings are read through the [Config] made from this builder.
 */
class ConfigBuilder {
    /** Whether the configuring block has run. */
    var built: Boolean = false

    internal val settings = LinkedHashMap<String, Any?>()

    /** Sets the setting [key] to [value]. */
    operator fun set(key: String, value: Any?) {
        check(!built) { "The configuration is already built" }
        settings[key] = value
    }
}

/** The settings collected by a [ConfigBuilder], read-only. */
class Config(builder: ConfigBuilder) {
    private val settings: Map<String, Any?> = LinkedHashMap(builder.settings)

    /** The value of the setting [key], or null where it was not set. */
    operator fun get(key: String): Any? = settings[key]

    /** Whether the setting [key] was set. */
    operator fun contains(key: String): Boolean = key in settings
}
