package app.setup2

import app.wellbeing.reducer.Action2
import appliance.config.ProvisioningConfig

/** Hands the store the provisioning configuration that the setup banner is routed by. */
data class BannerRouter(val config: ProvisioningConfig) : SetupUpdate
