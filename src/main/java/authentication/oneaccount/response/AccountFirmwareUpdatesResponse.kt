/*
 * Serializable pair of firmware-update consent settings, where the manual one may be null.
 */
package authentication.oneaccount.response

import kotlinx.serialization.Serializable

@Serializable
data class AccountFirmwareUpdatesResponse(
    val autoUpdateConsentEnabled: Boolean,
    val manualUpdateConsentEnabledFor: String?
)
