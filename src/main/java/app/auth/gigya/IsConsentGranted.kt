/*
 * Serializable consent record with a grant flag, tags and optional entitlements, under a fixed
 * serial name.
 */
package app.auth.gigya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.authentication.gigya.IsConsentGranted")
data class IsConsentGranted(
    val isConsentGranted: Boolean,
    val tags: List<String>,
    val entitlements: List<String>? = null,
) {
    /**
     * Fixes isConsentGranted to true, so this form always builds a granted consent.
     */
    constructor(
        tags: List<String>,
        entitlements: List<String>?
    ) : this(
        true,
        tags,
        entitlements
    )

    companion object
}
