/*
 * Groups the serializable legal document links. The group statement is optional and decodes as
 * null when it is absent from the input.
 */
package legal.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.ocp.common.legal.repo.entity.LegalDocumentEntity")
data class LegalDocumentEntity(
    val termsAndCondition: LegalDocumentTermsAndConditionsEntity,
    val dataPrivacyStatement: LegalDocumentDataPrivacyEntity,
    val ixretraGroupStatement: LegalDocumentIxretraGroupEntity? = null,
)
