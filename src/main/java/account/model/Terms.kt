/*
 * Serializable terms state: approval and consent flags plus required tag and entitlement lists.
 */
package account.model

import kotlinx.serialization.Serializable

@Serializable
data class Terms(
    val termsApprovalRequired: Boolean,
    val isConsentGranted: Boolean,
    val tags: List<String>,
    val entitlements: List<String>
)
