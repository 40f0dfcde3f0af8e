package app.setup2

import app.appliance23.ApplianceModel2
import appliance.config.ApplianceCategoryConfig
import appliance.config.ApplianceModelConfig

/**
 * The provisioning configuration the setup reads: the settings per appliance model
 * ([modelConfigs]) and per product category ([categoryConfigs]).
 */
data class ProvisioningSetupConfiguration(
    val modelConfigs: List<ApplianceModelConfig>? = null,
    val categoryConfigs: List<ApplianceCategoryConfig>? = null,
)

/**
 * What the setup knows of the appliance being set up: the provisioning [configuration], the
 * chosen [applianceModel] (none yet before a model is picked) and the category settings in force
 * ([categoryConfig], the category's merged with its model's).
 */
data class ProvisioningSetupModel(
    val configuration: ProvisioningSetupConfiguration = ProvisioningSetupConfiguration(),
    val applianceModel: ApplianceModel2? = null,
    val categoryConfig: ApplianceCategoryConfig = ApplianceCategoryConfig(codeName = ""),
)
