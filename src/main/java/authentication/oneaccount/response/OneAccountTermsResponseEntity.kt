/*
 * Serializable terms result with two required flags and required lists of tag and entitlement
 * strings.
 */
package authentication.oneaccount.response

import kotlinx.serialization.Serializable

@Serializable
data class OneAccountTermsResponseEntity(
    val termsApprovalRequired: Boolean,
    val isConsentGranted: Boolean,
    val tags: List<String>,
    val entitlements: List<String>
)
