package app.setup2

import app.cloud.model.MigratedAppliance
import app.model4.ProvisioningAppliances

/** The appliances migrated from the former cloud that wait to be connected again. */
class MigratedAppliances(val items: List<MigratedAppliance>)

/** The migrated appliances of the setup, as the kept (persistent) updatable appliances list them. */
val ProvisioningAppliances.migrated: MigratedAppliances
    get() = MigratedAppliances(persistent.awsMigratedAppliances)
