/*
 * Json settings: decoding skips unknown keys, and encoding still writes properties that hold
 * default values.
 */
package app.niu

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigBuilder : Function1<JsonBuilder, Unit> {
    override fun invoke(config: JsonBuilder) {
        config.ignoreUnknownKeys = true
        config.encodeDefaults = true
    }
}
