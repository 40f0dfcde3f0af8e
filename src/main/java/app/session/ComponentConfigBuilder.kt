/*
 * Extends ApplianceFlag with an extras map, and build packs the inherited locale, view settings,
 * client key, component and amount together with those extras into a ComponentConfiguration.
 */
package app.session

import checkout.ApplianceFlag
import checkout.BaseConfiguration
import app.settings.ViewSettings

internal class ComponentConfigBuilder(
  viewSettings: ViewSettings,
  clientKey: String,
) : ApplianceFlag(viewSettings, clientKey) {
  // Component-specific extras, keyed by arbitrary object identifiers.
  val extras: HashMap<Any, Any?> = HashMap()

  override fun build(): BaseConfiguration =
    ComponentConfiguration(locale, viewSettings, clientKey, component, amount, extras)
}
