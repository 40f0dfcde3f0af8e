package app.configured

import app.components.ApplianceComponents

/** An appliance set up from a configuration that lists its components ([description]). */
interface ConfiguredAppliance {
    val description: ApplianceComponents
}
