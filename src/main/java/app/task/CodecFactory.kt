package app.task

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Makes the JSON codecs the app shares (built once, lazily, by the constant providers): the
 * default configuration as [configure] changes it (ignoring unknown keys and the like).
 */
object CodecFactory {
    fun create(configure: (JsonBuilder) -> Any?): Json = Json { configure(this) }
}
