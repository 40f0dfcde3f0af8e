package app.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Json instances configured by the caller (kotlinx.serialization's Json { ... } builder). */
object JsonFactory {
    fun create(configure: JsonBuilder.() -> Unit): Json = Json { configure() }
}
