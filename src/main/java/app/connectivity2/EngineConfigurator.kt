package app.connectivity2

import app.network.EngineConfig

/**
 * Applies no engine settings; it leaves the configuration unchanged.
 */
object EngineConfigurator : (EngineConfig) -> Unit {
  override fun invoke(config: EngineConfig) {
  }
}
