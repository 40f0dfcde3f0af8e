package app.config

/** The base configuration that built configurations start from. */
object BaseConfig

/** Where a configuration's values come from. */
fun interface ConfigSource {
    fun values(): Map<String, Any?>
}

/** Builds a configuration from [source] (kind 0). */
class ConfigBuilderAction(val source: ConfigSource, val kind: Int) : (Map<String, Any?>) -> Map<String, Any?> {
    override fun invoke(base: Map<String, Any?>): Map<String, Any?> = base + source.values()
}

/** The configuration built from [base] by [action]. */
fun buildConfig(base: BaseConfig, action: (Map<String, Any?>) -> Map<String, Any?>): Map<String, Any?> = action(emptyMap())
