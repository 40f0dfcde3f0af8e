/*
 * Immutable record pairing a CloudId with a display name and a test tag.
 */
package cloud

import app.codec.CloudId

data class Cloud(
    val cloudId: CloudId,
    val name: String,
    val testTag: String,
)
