package app.provisioning.entity

import kotlinx.serialization.Serializable

/**
 * The provisioning status of an appliance as the cloud answers it while the app polls during
 * set-up (app.connectivity.MelroZaPoller): its [status] text, or, when the call failed, the
 * error's message and [errorCode].
 */
@Serializable
data class ProvisioningStatus(
    val status: String? = null,
    val errorCode: Int? = null,
)
