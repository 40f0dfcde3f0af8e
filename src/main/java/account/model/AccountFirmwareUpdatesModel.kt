/*
 * Carries the automatic firmware update consent flag and an optional manual-consent value.
 */
package account.model

data class AccountFirmwareUpdatesModel(
    val autoUpdateConsentEnabled: Boolean,
    val manualUpdateConsentEnabledFor: String?,
)
