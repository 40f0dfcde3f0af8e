/*
 * Serializable link to the data privacy statement; the no-argument constructor leaves url empty.
 */
package legal.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.legal.repo.entity.LegalDocumentDataPrivacyEntity")
data class LegalDocumentDataPrivacyEntity(
    val url: String,
) {
    constructor() : this("")
}
