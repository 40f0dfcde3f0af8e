/*
 * Serializable consent request body, plus a secondary constructor that takes the same values in a
 * different order.
 */
package authentication.request

import kotlinx.serialization.Serializable

@Serializable
data class OneAccountTermsRequestEntity(
    val isConsentGranted: Boolean,
    val tags: List<String>,
    val entitlements: List<String>,
) {
    /**
     * Takes tags and entitlements first and the flag last, then forwards them to the primary
     * constructor in its own order.
     */
    constructor(
        tags: List<String>,
        entitlements: List<String>,
        isConsentGranted: Boolean,
    ) : this(
        isConsentGranted,
        tags,
        entitlements
    )
}
