/*
 * Top-level provisioning document holding model and category lists, each null when absent.
 */
package appliance.config

import kotlinx.serialization.Serializable

@Serializable
data class ProvisioningConfig(
    val models: List<ApplianceModelConfig>? = null,
    val categories: List<ApplianceCategoryConfig>? = null
)
