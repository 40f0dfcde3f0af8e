/*
 * Configures a Json builder to ignore keys that the target class does not declare.
 */
package app.connectivity

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : Function1<JsonBuilder, Unit> {
  override fun invoke(json: JsonBuilder) {
    json.ignoreUnknownKeys = true
  }
}
