/*
 * Leaves the Ktor client engine configuration as it is, because invoking it changes nothing.
 */
package app.connectivity2

import io.ktor.client.engine.HttpClientEngineConfig as EngineConfig

object EngineConfigurator : (EngineConfig) -> Unit {
  override fun invoke(config: EngineConfig) {
  }
}
