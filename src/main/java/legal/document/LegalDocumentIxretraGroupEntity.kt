/*
 * Serializable link to the group statement; the no-argument constructor leaves url empty.
 */
package legal.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.legal.repo.entity.LegalDocumentIxretraGroupEntity")
data class LegalDocumentIxretraGroupEntity(
    val url: String,
) {
    constructor() : this("")
}
