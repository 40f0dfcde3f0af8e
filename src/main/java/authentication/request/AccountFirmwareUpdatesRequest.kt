/*
 * Serializable request body with an automatic-update consent flag and an optional manual-consent
 * value that defaults to null.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
internal data class AccountFirmwareUpdatesRequest(
    val autoUpdateConsentEnabled: Boolean,
    val manualUpdateConsentEnabledFor: String? = null,
)
